package com.elberia.corephoto;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application base: sets up the ImageLoader that the gallery, the viewer and the photo picker
 * show their thumbnails with.
 */
public class CorePhotoApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs once per process before any activity starts, so every displayImage call finds the
		// loader initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
