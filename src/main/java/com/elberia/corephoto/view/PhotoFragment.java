/*
 * Shows one image file in a zoomable view. newInstance puts the file in the fragment's arguments,
 * onCreate reads it back and builds the decode options, and onCreateView finds the view and loads
 * the image. updateImage needs both the view and the options, so it works only after onCreateView
 * has run.
 */
package com.elberia.corephoto.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elberia.corephoto.R;
import com.elberia.corephoto.support.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;

public class PhotoFragment extends Fragment {

	private ImageViewTouch photoIv;
	private DisplayImageOptions options;
	private File file;

	public static Fragment newInstance(File file) {
		PhotoFragment f = new PhotoFragment();

		Bundle args = new Bundle();
		// Stored in the arguments bundle so the file is restored when the system recreates the
		// fragment.
		args.putSerializable(AppConstants.INTENT_FILE, file);
		f.setArguments(args);

		return f;
	}
	
	public void updateImage() {
		// With no file in the arguments, nothing is loaded and the view stays empty.
		if (file != null) {
			// Resets the zoom mode to fit the whole image on screen before each load.
			photoIv.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			ImageLoader.getInstance().displayImage("file://"+file.getAbsolutePath(), photoIv, options);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();

		file = (File) getArguments().getSerializable(AppConstants.INTENT_FILE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photo, container, false);

		photoIv = (ImageViewTouch) v.findViewById(R.id.photo_iv);
		updateImage();

		return v;
	}
}
