/*
 * Collage editor backed by PhotoCollageBaseHelper that shows the random action and forwards image
 * swaps and modal dismissal to that helper. Back asks the helper first. If the helper lets the
 * press through, the screen leaves at once when the collage is empty, and otherwise only after a
 * confirm dialog. An edited image returned under PHOTO_EDIT_REQUEST replaces the current one
 * through changeImage.
 */
package com.elberia.corephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elberia.corephoto.helper.PhotoCollageBaseHelper;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.view.AppAlertDialog;

import java.io.File;

public class PhotoCollageBaseActivity extends PhotoEditorBaseActivity {
	public static final int PHOTO_EDIT_REQUEST = 2001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarView.findViewById(R.id.action_random).setVisibility(
                View.VISIBLE);
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void onBackPressed() { // Called when the "back" button is pressed
		// A false answer means the helper consumed the press. The default back behaviour is never
		// invoked here.
		if (helper.onBackPressed()) {
			boolean isDeleteConfirm = ((PhotoCollageBaseHelper) helper).isEmpty();
			if (isDeleteConfirm) {
				finish();
			} else {
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message response) {
						int actionId = response.arg1;
						switch (actionId) {
						case DialogInterface.BUTTON_POSITIVE:
							// Only the positive button leaves, and cancel keeps the unsaved
							// collage.
							finish();
							break;
						}
					}
				};
				Message message = Message.obtain(handler);
				Dialog alertDialog = new AppAlertDialog(this,
						R.string.title_warning,
						R.string.str_quit_without_saving,
						android.R.string.cancel, android.R.string.ok, message);
				alertDialog.show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PHOTO_EDIT_REQUEST:
				// The editing screen returns the new image as a File under INTENT_FILE.
				File file = (File) data.getExtras().getSerializable(AppConstants.INTENT_FILE);
				helper.changeImage(file);
				break;
			default:
				// Every other request code is left to the superclass.
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	@Override
	protected void createHelper() {
		helper = new PhotoCollageBaseHelper(this);
	}

	/**
	 * The cast holds because createHelper above installs a PhotoCollageBaseHelper.
	 */
	public void switchImages(int fIndex, int dIndex) {
		((PhotoCollageBaseHelper) helper).switchImages(fIndex, dIndex);
	}

	public void dismissViewModal() {
		((PhotoCollageBaseHelper) helper).dismissViewModal();
	}

}
