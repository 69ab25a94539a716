/*
 * Holds a menu entry's name, thumbnail path and command as given at construction. It adds no
 * shader code or textures, so those getters return null and the start id is 0.
 */
package com.elberia.corephoto.surface.operation.menu;

public class Menu implements IMenu {
	
	private String name;
	private String thumbPath;
	private int cmd;
	
	public Menu(String name,String thumbPath,int cmd){
		this.name= name;
		this.thumbPath= thumbPath;
		this.cmd= cmd;
	}
	
	public int getCmd(){
		return cmd;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getThumbPath() {
		return thumbPath;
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

}
