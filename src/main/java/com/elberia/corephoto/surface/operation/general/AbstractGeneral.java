/*
 * Base for effects whose shader body only calls an effect function that a subclass must define in
 * its header. The name and path are fixed at construction.
 */
package com.elberia.corephoto.surface.operation.general;

import com.elberia.corephoto.surface.operation.effect.IEffect;

public abstract class AbstractGeneral implements IEffect{
	public static final String JPG_SUFFIX= ".jpg";
	public static final String PNG_SUFFIX= ".png";
	
	private String name,path;

	public AbstractGeneral(String name,String path){
		this.name= name;
		this.path= path;
	}
	
	/**
	 * The index is ignored; every path depends only on the path given at construction.
	 */
	@Override
	public void setIndex(int index) {
		
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getThumbPath() {
		// The thumbnail is the path under "thumbs/" as a PNG, while the first texture is the same
		// path under "textures/" as a JPG.
		return "thumbs/"+path+PNG_SUFFIX;
	}
	
	@Override
	public String getShaderContent() {
		return "texel=effect(texel);\n";
	}
	
	@Override
	public String[] getTexturePaths() {
		// Order matters: with start id 2 these three line up with inputImageTexture2, 3 and 4 in
		// the subclass shader.
		return new String[]{
			"textures/"+path+JPG_SUFFIX,
			"textures/effects/overlayMap.png",
			"textures/effects/amaroMap.png"
		};
	}

	@Override
	public int getStartTextId() {
		return 2;
	}

}
