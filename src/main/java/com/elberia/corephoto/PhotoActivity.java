/*
 * Full-screen pager over the JPEG files of the root folder, opened at the index sent by the
 * gallery. Each button acts on the photo of the current page: delete after a confirmation, share
 * through a chooser, share straight to one app when it is installed, or edit in the package's
 * PhotoEditorActivity. A successful edit sets GalleryActivity.shouldRefresh and notifies the
 * pager, whose getItemPosition makes every live PhotoFragment reload its image. A successful
 * delete closes the screen so the gallery rereads the folder.
 */
package com.elberia.corephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.view.AppAlertDialog;
import com.elberia.corephoto.view.PhotoFragment;

import java.io.File;
import java.util.List;

public class PhotoActivity extends FragmentActivity {
	private List<File> files;
	private ViewPager vPager;
	private PhotoAdapter adapter;
	/**
	 * The photo the last action targets. It is set from the current page before each action and
	 * read again later by the delete handler.
	 */
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		AppUtils.init(this);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The index must match this activity's own folder read, since the list is rebuilt here
		// rather than passed in.
		int position = getIntent().getExtras().getInt(AppConstants.INTENT_POSITION);
		files = AppUtils.readFiles(AppUtils.getInstance().getRootFolder(),
				AppConstants.JPEG_FILE_SUFFIX);
		vPager = (ViewPager) findViewById(R.id.photos_pager);
		adapter = new PhotoAdapter(getSupportFragmentManager());
		vPager.setAdapter(adapter);
		vPager.setCurrentItem(position);
		initAdv();
	}

	protected void initAdv() {
		// allow implementation
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 1 is the request code used by editPhoto.
			case 1:
				GalleryActivity.shouldRefresh = true;
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		final int itemId = menuItem.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		} else if (itemId == R.id.instagram_btn) {
			int pos = vPager.getCurrentItem();
			// Takes the photo of the page shown when the item is tapped.
			file = files.get(pos);
			shareToInstagram();
		}
		return true;
	}

	public void onBtnClick(View view) {
		// Guards against an empty folder, where the current item would point past the list.
		if (files == null || files.size() == 0)
			return;
		int pos = vPager.getCurrentItem();
		file = files.get(pos);
		if (file == null)
			return;
		int itemId = view.getId();
		if (itemId == R.id.delete_btn) {
			deletePhoto();
		} else if (itemId == R.id.share_btn) {
			sharePhoto();
		} else if (itemId == R.id.edit_btn) {
			editPhoto();
		}
	}

	private void editPhoto() {
		final PackageInfo pkInfo = AppUtils.getPackageInfo(this);
		final String pkName = pkInfo.packageName;
		Intent intent = new Intent();
		intent.putExtra(AppConstants.INTENT_FILE, file);
		// Asks the editor to finish when it is done, so its result returns to onActivityResult
		// here.
		intent.putExtra(AppConstants.INTENT_DONE_TO_FINISH, true);
		intent.putExtra(AppConstants.INTENT_FILES, new File[] { file });
		// Resolves the editor by class name inside this app's own package, so each app built on
		// this code supplies its own PhotoEditorActivity.
		intent.setComponent(new ComponentName(pkName, pkName + ".PhotoEditorActivity"));
		startActivityForResult(intent, 1);
	}

	private void shareToInstagram() {
        Uri uri = Uri.fromFile(file);
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/*");
		i.putExtra(Intent.EXTRA_STREAM, uri);
		i.setPackage(AppConstants.INSTAGRAM_PACKAGE);
		startActivity(i);
    }

	private void sharePhoto() {
        Uri uri = Uri.fromFile(file);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareIntent, "Share Photo"));
	}

	@SuppressLint("HandlerLeak")
	private void deletePhoto() {
		// AppAlertDialog is given the Message. The handler expects arg1 to carry the pressed
		// button and acts only on the positive one.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message response) {
				int actionId = response.arg1;
				switch (actionId) {
				case DialogInterface.BUTTON_POSITIVE:
					boolean delOk = file.delete();
					if (delOk) {
						// Tells the media scanner that the file is gone, so the media store drops
						// it.
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
										.fromFile(file)));
						finish();
					}
					break;
				}
			}
		};
		Message message = Message.obtain(handler);
		Dialog alertDialog = new AppAlertDialog(this, R.string.title_warning,
				R.string.str_message_delete, android.R.string.cancel,
				android.R.string.ok, message);
		alertDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_photo, menu);
		// Hides the direct-share item when that app's package is not on the device.
		if (!AppUtils.getInstance().isPackageExisted(AppConstants.INSTAGRAM_PACKAGE)) {
			menu.removeItem(R.id.instagram_btn);
		}
		return true;
	}

	class PhotoAdapter extends FragmentStatePagerAdapter implements
			ViewPager.OnPageChangeListener {
		public PhotoAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public int getItemPosition(Object object) {
			// Called for each live fragment on notifyDataSetChanged. It reloads the image and
			// keeps the default answer, so pages stay in place instead of being rebuilt.
			PhotoFragment fragment = (PhotoFragment) object;
			fragment.updateImage();
			return super.getItemPosition(object);
		}

		@Override
		public Fragment getItem(int position) {
			File file = files.get(position);
			return PhotoFragment.newInstance(file);
		}

		@Override
		public int getCount() {
			return files.size();
		}
	}

}
