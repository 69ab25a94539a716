/*
 * Holds an aspect ratio and a thumbnail file name; the thumbnail path is that name under the
 * resolution folder. The name, shader and texture getters return null and the start id is 0.
 */
package com.elberia.corephoto.surface.operation.resolution;

public class Resolution implements IResolution {

	private float whRatio;
	private String thumbName= null;
	
	public Resolution(String thumbName,float ratio){
		this.whRatio= ratio;
		this.thumbName= thumbName;
	}
	
	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getThumbPath() {
		return THUMB_PATH+thumbName;
	}

	@Override
	public String getShaderHeader() {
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

	@Override
	public float getWHRatio(){
		return whRatio;
	}

}
