/*
 * Asset folders for patterns; both constants name the same folder, so one image serves as texture
 * and thumbnail.
 */
package com.elberia.corephoto.surface.operation.pattern;

import com.elberia.corephoto.surface.operation.IOperation;

public interface IPattern extends IOperation{

	public String TEXTURE_PATH= "thumbs/patterns/";
	public String THUMB_PATH= "thumbs/patterns/";
}
