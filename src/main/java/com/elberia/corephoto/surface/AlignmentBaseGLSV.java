package com.elberia.corephoto.surface;

import android.content.Context;

import com.elberia.corephoto.surface.listener.GLSVListener;

/**
 * Editor surface of the alignment screen: the photo is moved, scaled and turned by touch before
 * it is saved.
 */
public class AlignmentBaseGLSV extends EditorBaseGLSV {

	public AlignmentBaseGLSV(Context context) {
		super(context);
	}

	/**
	 * Both constructors pass straight to EditorBaseGLSV; only this one hands over a listener.
	 */
	public AlignmentBaseGLSV(Context context, GLSVListener listener) {
		super(context, listener);
	}
}
