/*
 * Sets up a collage editor that changes only its surface: when none is supplied, createSurfaceView
 * builds a CollageSGLSV before the parent's setup.
 */
package com.elberia.corephoto.helper;

import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.surface.CollageSGLSV;
import com.elberia.corephoto.surface.EditorBaseGLSV;

public class PhotoCollageSBaseHelper extends PhotoEditorBaseHelper {

	public PhotoCollageSBaseHelper(EditorBaseActivityHolder activity) {
		super(activity);
	}
	
	@Override
	protected void createSurfaceView(EditorBaseGLSV surface){
		if(surface == null) surface = new CollageSGLSV(activity, this);
		super.createSurfaceView(surface);
	}
	
}
