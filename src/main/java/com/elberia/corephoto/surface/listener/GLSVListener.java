package com.elberia.corephoto.surface.listener;

import android.graphics.Bitmap;

import com.elberia.corephoto.surface.overlay.Overlay;

/**
 * Events of a GL surface view; all but onViewReady and onOverlaySelect arrive on the GL thread.
 */
public interface GLSVListener {

	/**
	 * Comes each time the GL surface is made again, including after a lost context.
	 */
	public void onSurfaceCreated();

	/**
	 * Comes after every resize, not only the first.
	 */
	public void onSurfaceChanged(int width, int height);

	/** The surface has its first size, so the view can be laid out for the chosen ratio. */
	public void onViewReady();

	public void onImagesLoaded();

	/** The captured frame, upright. */
	public void onImageReady(Bitmap bitmap);

	public void onImageModified(boolean modified);

	public void onOverlaySelect(Overlay overlay);

	public void onRecordChange(boolean recording);
}
