/*
 * Home menu that starts every flow of the app: picking one photo from the system picker or the
 * in-app camera, picking several for a collage, browsing the local gallery and templates, and
 * links to rate, share, give feedback or visit the social page. Button taps arrive in onBtnClick
 * and are routed by view id. onActivityResult turns a single-photo result into a File and opens
 * PhotoEditorBaseActivity with a fresh timestamped target in the root folder. Multi-photo results
 * go straight to PhotoCollageBaseActivity. Back must be pressed twice within two seconds to leave.
 */
package com.elberia.corephoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.FileUtils;

import java.io.File;
import java.util.Calendar;

public class HomeBaseActivity extends Activity {
	protected static final String TAG = HomeBaseActivity.class.getSimpleName();
	/**
	 * Set by the first back press and cleared by a delayed task, which together form the
	 * two-second exit window.
	 */
	protected boolean doubleBackToExitPressedOnce;
	/**
	 * Request codes that onActivityResult uses to tell which picker answered.
	 */
	protected static final int CAMERA_PIC_REQUEST = 101;
	protected static final int GALLERY_PIC_REQUEST = 102;
	protected static final int GALLERY_PIC_MULTIPLE_REQUEST = 103;
	/**
	 * Kept across recreation through the "outputFileUri" bundle key written in
	 * onSaveInstanceState.
	 */
	protected Uri outputFileUri;
	/**
	 * Records which of the two collage buttons started the multi-photo pick.
	 */
	protected boolean isFreeCollage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_home);
		AppUtils.init(this);

		// Only present when the activity is being recreated, for example after rotation.
		if (savedInstanceState != null) {
			outputFileUri = savedInstanceState.getParcelable("outputFileUri");
		}
		String version = AppUtils.getPackageInfo(this).versionName;
		String verText = getString(R.string.menu_version, version);
		((TextView) findViewById(R.id.btn_version)).setText(verText);
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		String copyRightText = getString(R.string.menu_copyright, year + "");
		((TextView) findViewById(R.id.btn_copyright)).setText(copyRightText);

		initAdv();
	}

	protected void initAdv() {
		// allow implementation
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("outputFileUri", outputFileUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			File file = null;
			switch (requestCode) {
			case CAMERA_PIC_REQUEST:
				// The camera screen hands back the captured photo as a serialized File under
				// INTENT_FILE.
				file = (File) data.getExtras().getSerializable(AppConstants.INTENT_FILE);
				break;
			case GALLERY_PIC_REQUEST:
				Uri selectedImageUri = data.getData();
				if (selectedImageUri != null) {
					// The content Uri from the picker is turned into a filesystem path, and when
					// that gives null no editor is opened.
					String selectedImagePath = FileUtils.getPath(this,
							selectedImageUri);
					if (selectedImagePath != null) {
						file = new File(selectedImagePath);
					}
				} else {
					String error = "Error: Uri is empty, Please email us to fix it";
					AppUtils.showToast(this, error);
				}
				break;
			case GALLERY_PIC_MULTIPLE_REQUEST:
				String[] paths = data.getStringArrayExtra(AppConstants.INTENT_PATHS);
				goCollageEditor(paths, PhotoCollageBaseActivity.class);
				// Returns early so that the single-file editor step below is skipped.
				return;
			default:
				break;
			}
			// Reached by the camera and single-pick cases, where null means no usable file was
			// found.
			if (file != null) {
				goEditorActivity(file,
						PhotoEditorBaseActivity.class);
			}
		}
	};

	public void onBtnClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_gallery) {
			goPickPhoto();
		} else if (id == R.id.btn_local_gallery) {
			goLocal();
		} else if (id == R.id.btn_camera) {
			goCamera();
		} else if (id == R.id.btn_fb) {
			goFbPage();
		} else if (id == R.id.btn_more) {
			goMore();
		} else if (id == R.id.btn_rate) {
			goRate();
		} else if (id == R.id.btn_contact) {
			showFeedback();
		} else if (id == R.id.btn_share) {
			showShare();
		} else if (id == R.id.btn_collage) {
			isFreeCollage = false;
			pickMultiplePhotos();
		} else if (id == R.id.btn_free_collage) {
			isFreeCollage = true;
			pickMultiplePhotos();
		} else if (id == R.id.btn_template) {
			goTemplates();
		}
	}

	protected void goLocal() {
		Intent intent = new Intent(this, GalleryActivity.class);
		this.startActivity(intent);
	}

	/**
	 * The editor gets the source as a one-element array under the same extra name the collage flow
	 * uses for many files. It also gets a new output file named by the current timestamp, so
	 * earlier saves are not overwritten.
	 */
	protected void goEditorActivity(File srcFile, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		File saveFile = new File(AppUtils.getInstance().getRootFolder(),
				AppUtils.getTimeStamp() + AppConstants.JPEG_FILE_SUFFIX);
		intent.putExtra(AppConstants.INTENT_FILES, new File[] { srcFile });
		intent.putExtra(AppConstants.INTENT_FILE, saveFile);
		this.startActivity(intent);
	}


	public void showShare() {
		final PackageInfo packageInfo = AppUtils.getPackageInfo(this);
		final String packageName = packageInfo.packageName;
		final String marketUrl = "https://play.google.com/store/apps/details?id=" + packageName;
		String appName = AppUtils.getAppName(this);
		String shareContent = appName + " " + marketUrl;
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
		startActivity(Intent.createChooser(shareIntent, "Share this App"));
	}

	protected void showFeedback() {
		final PackageInfo packageInfo = AppUtils.getPackageInfo(this);
		final String packageName = packageInfo.packageName;
		String email = getString(R.string.feedback_email);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + packageName);
		startActivity(Intent.createChooser(intent, "Send Feedback"));
	}

	/**
	 * Tries the market scheme first. When no app can handle it, ActivityNotFoundException sends
	 * the user to the web address instead.
	 */
	protected void goRate() {
		final PackageInfo packageInfo = AppUtils.getPackageInfo(this);
		final String packageName = packageInfo.packageName;
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	protected void goTemplates() {
        Intent i = new Intent(this, TemplateActivity.class);
		startActivity(i);
    }

	protected void pickMultiplePhotos() {
		Intent i = new Intent(this, MultiPhotoPickerActivity.class);
		i.setAction(AppConstants.ACTION_MULTIPLE_PICK);
		startActivityForResult(i, GALLERY_PIC_MULTIPLE_REQUEST);
	}

	protected void goCollageEditor(String[] paths, Class<?> className) {
		// A null or empty selection opens nothing.
		if (paths != null && paths.length > 0) {
			Intent intent = new Intent(this, className);
			File[] files = new File[paths.length];
			for (int i = 0; i < files.length; i++) {
				files[i] = new File(paths[i]);
			}

			File saveFile = new File(AppUtils.getInstance().getRootFolder(),
					AppUtils.getTimeStamp() + AppConstants.JPEG_FILE_SUFFIX);
			intent.putExtra(AppConstants.INTENT_FILE, saveFile);
			intent.putExtra(AppConstants.INTENT_FILES, files);
			this.startActivity(intent);
		}
	}

	protected void goMore() {
		Intent intent = new Intent(this, MoreActivity.class);
		this.startActivity(intent);
	}

	protected void goFbPage() {
		String fbId = getString(R.string.fb_app_id);
		String fbPageId = getString(R.string.fb_page_id);
		Intent intent;
		try {
			// getPackageInfo throws when that package is not installed, and the catch branch then
			// picks the web page.
			getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"
					+ fbId));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/"
					+ fbPageId));
		}
		startActivity(intent);
	}

	protected void goCamera() {
		Intent intent = new Intent(this, CameraBaseActivity.class);
		startActivityForResult(intent, CAMERA_PIC_REQUEST);
	}

	public void goPickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Photo"),
				GALLERY_PIC_REQUEST);
	}

	@Override
	public void onBackPressed() {
		// A second press inside the window exits, and otherwise the press arms the window.
		// Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms just show
		// the toast again.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
		} else {
			doubleBackToExitPressedOnce = true;
			Toast toast = Toast.makeText(this,
					R.string.str_twice_to_exit, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// The Handler posts to the main thread, so the flag is reset on the same thread that
			// reads it.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}
}
