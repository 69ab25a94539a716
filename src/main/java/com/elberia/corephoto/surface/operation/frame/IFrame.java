/*
 * Fixed asset folders for frames; Frame adds its index and ".png" to each.
 */
package com.elberia.corephoto.surface.operation.frame;

import com.elberia.corephoto.surface.operation.IOperation;

public interface IFrame extends IOperation{
	public String TEXTURE_PATH= "textures/frames/";
	public String THUMB_PATH= "thumbs/frames/";
}
