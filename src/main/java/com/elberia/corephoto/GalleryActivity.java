/*
 * Shows the image files of the app's root folder as a grid of thumbnails and opens PhotoActivity
 * at the tapped index. onCreate reads the list once, builds an anonymous adapter over the files
 * field, and may jump straight to the viewer when started with a file extra. onResume rereads the
 * folder and redraws the grid when the file count changed or when PhotoActivity set the static
 * shouldRefresh flag after an edit. Subclasses can change the file suffix through getFileType and
 * add extras through initAdv.
 */
package com.elberia.corephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.List;

public class GalleryActivity extends Activity {
	/**
	 * Static so PhotoActivity can set it without a reference to this screen. onResume reads and
	 * clears it, because an edit in place leaves the file count unchanged and would otherwise not
	 * redraw the grid.
	 */
	public static boolean shouldRefresh = false;
	/**
	 * Null when the folder could not be read. The adapter reads this field on each call, so a list
	 * replaced in onResume is picked up on the next notify.
	 */
	protected List<File> files;
	protected BaseAdapter gridAdapter;
	protected GridView photoGv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_gallery);
		AppUtils.init(this);
		if (getActionBar() != null)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		files = AppUtils.readFiles(AppUtils.getInstance().getRootFolder(),
				getFileType());

		// RGB_565 stores two bytes per pixel instead of four, which halves thumbnail memory at the
		// cost of transparency.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		photoGv = (GridView) findViewById(R.id.photo_gv);
		gridAdapter = new BaseAdapter() {

			@Override
			@SuppressLint("InflateParams")
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) {
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.item_photo, null);

				}
				// A recycled view is reused as it is, and only its image is rebound to this
				// position's file.
				final File file = files.get(position);
				ImageView iv = (ImageView) v.findViewById(R.id.photo_iv);
				ImageLoader.getInstance().displayImage(
						"file://" + file.getAbsolutePath(), iv, options);

				return v;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return files == null ? 0 : files.size();
			}
		};
		photoGv.setAdapter(gridAdapter);
		photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goPhotoActivity(position);
			}
		});
		// When launched with a file, opens the viewer on it at once, unless the folder could not be
		// read. If the file is not in the list, indexOf gives -1 and that is passed on unchanged.
		if (getIntent().getExtras() != null) {
            File file = (File) getIntent().getExtras().getSerializable(
                    AppConstants.INTENT_FILE);
            if (file != null && files != null) {
                int position = files.indexOf(file);
                goPhotoActivity(position);
            }
        }
		initAdv();
	}

	protected void initAdv() {
		// allow implementation
	}

	/**
	 * The index only points at the right photo if PhotoActivity, which rereads the folder itself,
	 * lists the files in the same order.
	 */
	protected void goPhotoActivity(int position) {
		Intent intent = new Intent(this, PhotoActivity.class);
		intent.putExtra(AppConstants.INTENT_POSITION, position);
		this.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the sizes are compared, so a folder where one file was swapped for another keeps
		// the old list. Example: 10 files before and 9 after a delete replaces the list and
		// redraws it, while 10 and 10 after an in-place edit falls through to the shouldRefresh
		// branch.
		List<File> newFiles = AppUtils.readFiles(AppUtils.getInstance().getRootFolder(), getFileType());
		if (newFiles != null && (files == null || newFiles.size() != files.size())) {
			files = newFiles;
			gridAdapter.notifyDataSetChanged();
		} else if(shouldRefresh) {
            shouldRefresh = false;
            gridAdapter.notifyDataSetChanged();
        }
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Up in the action bar closes this screen, and every item is reported as handled.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	protected String getFileType() {
		return AppConstants.JPEG_FILE_SUFFIX;
	}

}
