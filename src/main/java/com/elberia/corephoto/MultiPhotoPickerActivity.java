/*
 * Paths are read once in onCreate, and the grid and the tap handler index that same list by
 * position. The adapter, the tap handler and the OK button share the selected set. The adapter
 * only reads the set to show each photo's badge. The tap handler changes the set and then redraws
 * the grid. OK hands the set back to the caller as a string array and closes the screen.
 */
package com.elberia.corephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elberia.corephoto.support.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks several photos (action ACTION_MULTIPLE_PICK) from the device's images, newest first: a tap
 * marks or unmarks a photo, OK returns the marked paths, in the order they were marked, as
 * INTENT_PATHS.
 */
public class MultiPhotoPickerActivity extends Activity {
	protected List<String> paths;
	/**
	 * Insertion order is kept, so a photo that is unmarked and marked again moves to the end of
	 * the result. Equal paths in the list share one mark.
	 */
	protected Set<String> selected = new LinkedHashSet<>();
	protected BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_photo_picker);

		paths = loadImagePaths();
		// The placeholder shows when the query gives no rows, or returns no cursor at all.
		findViewById(R.id.img_no_media).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);

		// RGB_565 uses two bytes per pixel instead of four, which keeps many grid thumbnails small
		// in memory.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		adapter = new BaseAdapter() {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell still carries the last photo's badge, so the visibility below is
				// set on every call, not only for new cells.
				View v = convertView;
				if (v == null) {
					v = getLayoutInflater().inflate(R.layout.item_gallery, parent, false);
				}
				String path = paths.get(position);
				// Paths are plain file paths, and ImageLoader takes a URI, hence the file scheme
				// prefix.
				ImageLoader.getInstance().displayImage("file://" + path, (ImageView) v.findViewById(R.id.imgQueue), options);
				v.findViewById(R.id.img_queue_multi_selected)
						.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
				return v;
			}

			@Override
			public int getCount() {
				return paths.size();
			}

			@Override
			public Object getItem(int position) {
				return paths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}
		};
		GridView gridGallery = (GridView) findViewById(R.id.grid_gallery);
		gridGallery.setAdapter(adapter);
		gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = paths.get(position);
				// remove returns false when the path was not marked, so this one test toggles the
				// mark either way.
				if (!selected.remove(path)) {
					selected.add(path);
				}
				// Redraws the cells so the badge of the tapped photo follows the set.
				adapter.notifyDataSetChanged();
			}
		});

		findViewById(R.id.btn_galley_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent().putExtra(AppConstants.INTENT_PATHS, selected.toArray(new String[0]));
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	/** The file paths of the device's images, newest first. */
	protected List<String> loadImagePaths() {
		List<String> result = new ArrayList<>();
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the list empty, which shows the placeholder.
		if (cursor != null) {
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				result.add(cursor.getString(column));
			}
			cursor.close();
		}
		return result;
	}
}
