/*
 * Stub camera hooks over the editor holder: each getter returns null and setCamera ignores its
 * argument, so callers get null unless a subclass overrides them.
 */
package com.elberia.corephoto.helper.holder;

import android.hardware.Camera;
import android.view.View;
import android.widget.SeekBar;

import com.elberia.corephoto.surface.CameraGLSV;

public class CameraBaseActivityHolder extends EditorBaseActivityHolder {
	public View getActionBarView() {
		return null;
	}
	
	public SeekBar getZoomSb() {
		return null;
	}
	
	public Camera getCamera() {
		return null;
	}
	
	public void setCamera(Camera camera) {
	}
	
	public CameraGLSV getSurfaceView() {
		return null;
	}
}
