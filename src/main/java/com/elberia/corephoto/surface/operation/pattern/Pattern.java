/*
 * A tiling pattern picked by an integer index. Its one JPG under the pattern folder is both its
 * thumbnail and its texture.
 */
package com.elberia.corephoto.surface.operation.pattern;

public class Pattern implements IPattern {
	
	private int index;

	public Pattern(int index) {
		this.index = index;
	}

	@Override
	public String getName() {
		return "P-"+index;
	}

	@Override
	public String getShaderContent() {
		// Scaling by 4 and keeping the fraction repeats the image four times in each direction,
		// e.g. 0.3 maps to 0.2.
		return "texel = texture2D(inputImageTexture, fract(textureCoordinate2*4.0)).rgb;\n";
	}

	@Override
	public int getStartTextId() {
		return 0;
	}

	@Override
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String[] getTexturePaths() {
		return new String[]{THUMB_PATH+index+".jpg"}; //file path for pattern is same with thumb path.
	}

	@Override
	public String getThumbPath() {
		return THUMB_PATH+index+".jpg";
	}

}
