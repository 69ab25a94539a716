package com.elberia.corephoto.surface.operation;

/**
 * The "no effect" entry: the photo as it is, with no shader code and no textures.
 */
public class OriginalOperation implements IOperation {

	@Override
	public String getName() {
		return "Original";
	}

	@Override
	public String getThumbPath() {
		return "thumbs/effects/original.png";
	}

	@Override
	public String getShaderHeader() {
		// Null rather than empty text, so code that builds shaders from operations must skip a
		// null header, content and paths.
		return null;
	}

	@Override
	public String getShaderContent() {
		return null;
	}

	@Override
	public String[] getTexturePaths() {
		return null;
	}

	@Override
	public int getStartTextId() {
		return 0;
	}
}
