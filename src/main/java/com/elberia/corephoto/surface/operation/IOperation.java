package com.elberia.corephoto.surface.operation;

/**
 * One entry of an editor list (effect, frame, pattern, split, menu or resolution): its name and
 * thumb, the shader code it adds and the textures it binds from its start texture unit.
 */
public interface IOperation {

	public String getName();

	public String getThumbPath();

	public String getShaderHeader();

	public String getShaderContent();

	/**
	 * May return null when the operation binds no textures, as OriginalOperation does.
	 */
	public String[] getTexturePaths();

	public int getStartTextId();
}
