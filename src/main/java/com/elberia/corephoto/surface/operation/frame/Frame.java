/*
 * Describes one frame overlay chosen by an index string. Its thumbnail and texture paths are built
 * from that index under the IFrame folders. Its shader snippet lays the frame texture over the
 * current texel.
 */
package com.elberia.corephoto.surface.operation.frame;

public class Frame implements IFrame{

	private String index;

	public Frame(String index) {
		this.index = index;
	}
	
	@Override
	public String getThumbPath() {
		return THUMB_PATH + index + ".png";
	}

	@Override
	public String getName() {
		return "F-"+index;
	}

	@Override
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String getShaderContent() {
		// The frame's own alpha sets the mix: alpha 0 keeps the texel, alpha 1 replaces it with
		// the frame colour, and alpha 0.5 averages the two.
		return " vec3 frame= texture2D(inputImageTexture1, textureCoordinate).rgb;\n"
						+" float alpha1= texture2D(inputImageTexture1, textureCoordinate).a;\n"
						+" texel= texel*(1.0-alpha1) + frame*alpha1;\r\n";
	}

	@Override
	public String[] getTexturePaths() {
		return new String[]{
				TEXTURE_PATH+index+".png"
		};
	}

	@Override
	public int getStartTextId() {
		// The shader reads its one texture as inputImageTexture1, the same number returned here.
		return 1;
	}

}
