/*
 * Lists the templates for one tab in a grid and opens the collage screen for the one picked.
 * onCreateView reads the tab type from the arguments, loads the matching operations and backs the
 * grid with an adapter that fills each cell through createOperationView. A click builds an intent
 * carrying a new timestamped output file, the template index, the tab type and a file array sized
 * to the template's part count. It then starts the activity class that the host TemplateActivity
 * names.
 */
package com.elberia.corephoto.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberia.corephoto.R;
import com.elberia.corephoto.TemplateActivity;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.TemplateGenerator;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.split.ISplit;

import java.io.File;
import java.util.List;

public class TemplateFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Operations shown in the grid, indexed by grid position; null until onCreateView runs.
	 */
	private List<IOperation> ops;
	/**
	 * Tab type, kept so the click handler can pass it on to the next screen.
	 */
	private int curType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_template, container, false);

		/*
		 * CreateOps
		 */
		Bundle args = getArguments();
		curType = args.getInt(AppConstants.INTENT_TEMPLATE_TYPE);
		// The grid tab loads grids and the split tab splits; any other value leaves ops null and
		// getCount then throws.
		if (curType == AppConstants.TAB_GRID) {
			ops = TemplateGenerator.loadGrids();
		} else if (curType == AppConstants.TAB_SPLIT) {
			ops = TemplateGenerator.loadSplits();
		}

		/*
		 * UI
		 */
		GridView opsGv = (GridView) v.findViewById(R.id.ops_gv);
		BaseAdapter gridAdapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				// A non-null convertView is a recycled cell, so only new cells are inflated; every
				// cell is refilled either way.
				if (v == null) {
					LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.part_operation, null);
				}
				IOperation op = ops.get(position);
				createOperationView(v, op, position);

				return v;
			}

			@Override
			public long getItemId(int position) {
				// Item ids are just the grid positions.
				return position;
			}

			@Override
			public Object getItem(int position) {
				// No item object is exposed; the click handler reads ops by position instead.
				return null;
			}

			@Override
			public int getCount() {
				return ops.size();
			}
		};
		opsGv.setAdapter(gridAdapter);
		opsGv.setOnItemClickListener(this);

		return v;
	}

	/**
	 * Create operation view
	 * 
	 * @param op
	 */
	protected void createOperationView(View v, IOperation op, int position) {
		// Image
		ImageView iv = (ImageView) v.findViewById(R.id.operation_iv);
		if (op instanceof ISplit) {
			// Split thumbnails are drawn on the fly into a 120x120 RGB_565 bitmap rather than read
			// from a file.
			Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			((ISplit) op).drawThumb(canvas, 120, 120);
			// The flip runs after drawing, so what drawThumb drew is shown mirrored top to bottom.
			bitmap = AppUtils.flipBitmap(bitmap, AppUtils.DIRECTION_VERTICAL);
			iv.setImageBitmap(bitmap);
		} else {
			// Other operations show a prebuilt thumbnail loaded from the path the operation gives.
			iv.setImageBitmap(AppUtils.getInstance().readAssetBitmap(op.getThumbPath()));
		}
		// Text
		TextView tv = (TextView) v.findViewById(R.id.operation_tv);
		tv.setText(op.getName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The target activity class comes from the host, so the cast requires this fragment to sit
		// inside a TemplateActivity.
		Intent intent = new Intent(getActivity(), ((TemplateActivity) getActivity()).getCollageActivity());
		// The output file is named by the timestamp plus the JPEG suffix, inside the app's root
		// folder.
		File outputFile = new File(AppUtils.getInstance().getRootFolder(), AppUtils.getTimeStamp() + AppConstants.JPEG_FILE_SUFFIX);
		intent.putExtra(AppConstants.INTENT_FILE, outputFile);
		// The clicked item is cast to ISplit for its index and part count.
		ISplit curSplit = (ISplit) ops.get(position);
		intent.putExtra(AppConstants.INTENT_TEMPLATE_INDEX, curSplit.getIndex());
		intent.putExtra(AppConstants.INTENT_TEMPLATE_TYPE, curType);
		// The array holds only nulls, one slot per part; a three-part template yields three empty
		// slots.
		File[] files = new File[curSplit.getPartCount()];
		intent.putExtra(AppConstants.INTENT_FILES, files);
		startActivity(intent);
	}
}
