/*
 * An operation that also reports a width-to-height ratio.
 */
package com.elberia.corephoto.surface.operation.resolution;

import com.elberia.corephoto.surface.operation.IOperation;

public interface IResolution extends IOperation{
	public String THUMB_PATH= "thumbs/resolutions/";
	
	public float getWHRatio();
}
