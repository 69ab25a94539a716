/*
 * Hosts the photo editor: it sets the editor layout, installs a custom action bar and sends its
 * four buttons through onClick either to the helper or to a gallery picker. The helper is built
 * only after actionBarView is set, so getActionBarView already returns the inflated view while the
 * helper is being made. Subclasses can replace createHelper and initAdv. A picked image comes back
 * through onActivityResult as a File for helper.changeImage. Back presses, the trackball centre
 * key and resume/pause are forwarded to the helper.
 */
package com.elberia.corephoto;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elberia.corephoto.helper.PhotoEditorBaseHelper;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.FileUtils;
import com.elberia.corephoto.view.AppAlertDialog;

import java.io.File;

public class PhotoEditorBaseActivity extends EditorBaseActivityHolder
		implements View.OnClickListener {
	protected PhotoEditorBaseHelper helper;
	protected View actionBarView;

	public static final int CAMERA_PIC_REQUEST = 1001;
	public static final int GALLERY_PIC_REQUEST = 1002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_editor);

		AppUtils.init(this);

		// A throwaway LinearLayout parent with attachToRoot false lets the layout params resolve
		// without attaching the view anywhere.
		actionBarView = getLayoutInflater().inflate(R.layout.editor_action_bar,
				new LinearLayout(this), false);
		actionBarView.findViewById(R.id.action_cancel).setOnClickListener(this);
		actionBarView.findViewById(R.id.action_done).setOnClickListener(this);
		actionBarView.findViewById(R.id.action_change).setOnClickListener(this);
		actionBarView.findViewById(R.id.action_random).setOnClickListener(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarView);

		// Runs after the action bar setup, and every later handler dereferences helper, so it must
		// be non-null once onCreate returns.
		createHelper();

		initAdv();
	}

	protected void initAdv() {

	}

	protected void createHelper() {
		helper = new PhotoEditorBaseHelper(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the centre key, so super never sees it.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			helper.trackballClicked();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.action_cancel) {
			helper.cancelEdit();
		} else if (id == R.id.action_done) {
			helper.saveEdit(true);
		} else if (id == R.id.action_change) {
			pickPhoto();
		} else if (id == R.id.action_random) {
			helper.randomOperations();
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onBackPressed() {
		// The confirmation dialog appears only when the helper returns true; otherwise this method
		// does nothing and never calls super, so Back alone does not close the editor.
		if (helper.onBackPressed()) {

			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message response) {
					// arg1 carries the button the dialog reports.
					int choice = response.arg1;
					switch (choice) {
					// AppAlertDialog is given cancel then ok; only BUTTON_POSITIVE closes the
					// editor, any other reply keeps it open.
					case DialogInterface.BUTTON_POSITIVE:
						finish();
						break;

					default:
						break;
					}
				}
			};

			Dialog dlg = new AppAlertDialog(
					this,
					R.string.title_warning,
					R.string.str_quit_without_saving,
					android.R.string.cancel,
					android.R.string.ok,
					Message.obtain(handler));
			dlg.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored. A null file from either branch skips
		// changeImage.
		if (resultCode == RESULT_OK) {
			File file = null;
			switch (requestCode) {
			case CAMERA_PIC_REQUEST:
				// This path expects the caller to have put a File under INTENT_FILE in the extras;
				// this class itself only starts GALLERY_PIC_REQUEST.
				file = (File) data.getExtras().getSerializable(
						AppConstants.INTENT_FILE);
				break;

			case GALLERY_PIC_REQUEST:
				Uri uri = data.getData();
				if (uri != null) {
					// If the Uri cannot be resolved to a path, file stays null and no message is
					// shown.
					final String path = FileUtils.getPath(this, uri);
					if (path != null)
						file = new File(path);
				} else {
					AppUtils.showToast(
							this, "Error: Uri is empty, Please email us to fix it");
				}
				break;
			}
			if (file != null)
				helper.changeImage(file);
		}
	}

	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(Intent.createChooser(intent, "Select Photo"),
				GALLERY_PIC_REQUEST);
	}

	@Override
	public View getActionBarView() {
		return actionBarView;
	}

	@Override
	public void onResume() {
		super.onResume();
		helper.onResume();
	}

	@Override
	public void onPause() {
		// The helper pauses before super.onPause, the reverse of onResume.
		helper.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
