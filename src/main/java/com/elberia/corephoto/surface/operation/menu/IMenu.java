/*
 * Menu entries: an operation that also carries an integer command.
 */
package com.elberia.corephoto.surface.operation.menu;

import com.elberia.corephoto.surface.operation.IOperation;

public interface IMenu extends IOperation{
	public String THUMB_PATH= "thumbs/menus/";
	
	public int getCmd();

}
