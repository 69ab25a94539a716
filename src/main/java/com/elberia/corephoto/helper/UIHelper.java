/*
 * Builds the editor's temporary control panels and passes user input back through overridable hook
 * methods. Every show method except showMenuList first clears the panels listed in viewStack from
 * operationsLl, then builds a new panel, adds it to operationsLl, records it in viewStack and
 * plays a slide animation. The panels are a horizontal strip, a list or a grid of curOps, a
 * spinner with a seek bar, a list of options, a font list, a text block and two dialogs. The
 * listener fields and callbacks route clicks to onOperationClick, onConfigClick, onMenuClick,
 * onFontChange, onTextAdded, sbProgressChanged, spinItemSelected and colorChanged, which are all
 * empty here, so their behaviour comes from subclasses. This class never assigns activity,
 * operationsLl, menusLl, viewStack, curOps or menuNames, so they must be set before any show
 * method runs.
 */
package com.elberia.corephoto.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.surface.operation.IOperation;

import java.util.Arrays;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class UIHelper {
	protected EditorBaseActivityHolder activity;
	protected ViewGroup operationsLl;
	protected ViewGroup menusLl;
	protected ArrayAdapter<String> cfgArrayAdapter;
	protected ArrayAdapter<IOperation> opArrayAdapter;
	/**
	 * Holds the panels currently shown in operationsLl; dismissViewModal removes each one and
	 * empties the list, so a panel that is not pushed here stays on screen.
	 */
	protected List<View> viewStack;
	protected String[] menuNames;
	protected IOperation curOp;
	/**
	 * The items shown by the strip, list and grid builders; the positions passed to
	 * onOperationClick are indexes into this list.
	 */
	protected List<IOperation> curOps;
	/**
	 * curOpType holds one of the OP_TYPE constants for the panel last opened; textSize is in sp
	 * for showText; menuBgColor is a color resource id, not a color; curOpIndex is the item that
	 * gets the border and is scrolled to.
	 */
	protected int curOpType, textSize = 32,
			paddingSize = 10, menuBgColor, curOpIndex;
	/**
	 * Index of the spinner entry that the seek bar is editing at the moment.
	 */
	protected int selectedSpinIndex;
	/**
	 * Seek bar progress kept for each spinner entry, so each entry keeps its own value when the
	 * user switches between them.
	 */
	protected int[] spinValues;

	/**
	 * Inner row of the strip built most recently; showMenuList also rebuilds it, so after that
	 * call updateSelectedOp acts on the menu strip.
	 */
	protected LinearLayout operationsView;

	public static final int OP_TYPE_EMPTY = 0, OP_TYPE_EFFECT = 1,
			OP_TYPE_FRAME = 2, OP_TYPE_RESOLUTION = 3, OP_TYPE_ADJUST = 4,
			OP_TYPE_TEXT = 5, OP_TYPE_COLOR = 6, OP_TYPE_PATTERN = 7,
			OP_TYPE_MENU = 8;

	/**
	 * Each strip item gets its loop index as its view id, so getId gives the position in curOps.
	 */
	private OnClickListener onOperationClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onOperationClick(v.getId());
		}
	};

	/**
	 * Passes the adapter position of the vertical or horizontal operation list.
	 */
	private OnItemClickListener onOperationVClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onOperationClick(position);
		}
	};

	/**
	 * Passes the row position within the names given to showConfigList.
	 */
	private OnItemClickListener onConfigClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onConfigClick(position);
		}
	};

	/**
	 * Grid positions match curOps indexes because the grid adapter reads curOps directly.
	 */
	private OnItemClickListener onOperationGridClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onOperationClick(position);
		}
	};

	/**
	 * Menu strip items use the same view id scheme as the operation strip.
	 */
	private OnClickListener onMenuClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onMenuClick(v.getId());
		}
	};

	/**
	 * Shows a list with one preview row for each font file, 500 px high; a tap closes the list and
	 * passes that font's file name to onFontChange.
	 */
	protected void showFontList(final String[] fontNames, final String text) {
		dismissViewModal();
		ListView fontLv = new ListView(activity);
		// Created empty; the font names are added after the adapter is attached.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Inflates a new row and loads the typeface from assets on every call, without
				// reusing convertView.
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View rowView = inflater.inflate(
						android.R.layout.simple_list_item_1, parent, false);
				TextView tv = (TextView) rowView
						.findViewById(android.R.id.text1);
				tv.setGravity(Gravity.CENTER);
				// The asset path is FOLDER_FONT, a slash, then the font name.
				Typeface customFont = Typeface.createFromAsset(
						activity.getAssets(), AppConstants.FOLDER_FONT + "/" + fontNames[position]);
				tv.setTypeface(customFont);
				// For example, position 0 with text "Hi" shows "1 : Hi".
				tv.setText((position + 1) + " : " + text);
				return rowView;
			}
		};
		fontLv.setAdapter(adapter);
		adapter.addAll(fontNames);

		fontLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Closes the list before the hook runs, so the hook sees viewStack empty.
				dismissViewModal();
				onFontChange(fontNames[position]);
			}
		});
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				500);
		operationsLl.addView(fontLv, layoutParams);
		viewStack.add(fontLv);
		AppUtils.PlayAnim(fontLv, activity, R.anim.slide_down_in, 0);

	}

	/**
	 * Shows a white monospace text block with twice as much padding above and below as at the
	 * sides.
	 */
	protected void showText(final String text) {
		dismissViewModal();
		TextView tv = new TextView(activity);
		tv.setText(text);
		tv.setTextSize(textSize);
		tv.setPadding(paddingSize, paddingSize * 2, paddingSize,
				paddingSize * 2);

		tv.setGravity(Gravity.CENTER);
		tv.setTypeface(Typeface.MONOSPACE);
		tv.setTextColor(Color.WHITE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		operationsLl.addView(tv, layoutParams);
		viewStack.add(tv);
		AppUtils.PlayAnim(tv, activity, R.anim.slide_down_in, 0);

	}

	protected void showTextDialog(final String inputText) {

		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle("Text");

		// Set an EditText view to get user input
		final EditText input = new EditText(activity);
		input.setText(inputText);
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = input.getText().toString();
				// Text that is left empty does not reach onTextAdded; Cancel only closes the
				// dialog.
				if (value != null && !"".equals(value))
					onTextAdded(value);
			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

		alert.show();
	}

	protected void onFontChange(String fontName) {

	}

	/**
	 * create operation with spinner and seekbar
	 * 
	 * @param opType
	 * @param spinRid
	 * @param defaultValues
	 */
	protected void showOperationSb(int opType, int spinRid,
			float... defaultValues) {
		// Sets curOpType before the view is built, so hooks fired while the panel is being built
		// see the new type.
		dismissViewModal();
		curOpType = opType;
		View view = createOperationRangeView(spinRid, defaultValues);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		operationsLl.addView(view, layoutParams);
		viewStack.add(view);
		AppUtils.PlayAnim(view, activity, R.anim.slide_down_in, 0);
		// Starts editing at the first spinner entry, matching the seek bar's initial progress of
		// spinValues[0].
		selectedSpinIndex = 0;

	}

	/**
	 * defaultValues must hold at least one value and at least as many values as the spinner has
	 * entries, because both spinValues[0] and spinValues[position] are read.
	 */
	protected View createOperationRangeView(int spinRid, float... defaultValues) {
		View view = activity.getLayoutInflater().inflate(
				R.layout.operations_range, null);
		spinValues = new int[defaultValues.length];
		for (int i = 0; i < spinValues.length; i++) {
			// Scales fractions to whole progress steps by truncation; for example, 0.5 becomes 50
			// and 0.255 becomes 25.
			spinValues[i] = (int) (defaultValues[i] * 100);
		}
		final SeekBar seekBar = (SeekBar) view.findViewById(R.id.operation_sb);
		// Set before the listener is attached, so loading the initial value does not call
		// sbProgressChanged.
		seekBar.setProgress(spinValues[0]);
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Stores the raw progress for the active entry and then reports it as a fraction;
				// for example, 75 is reported as 0.75.
				spinValues[selectedSpinIndex] = progress;
				sbProgressChanged(progress / 100f);
			}
		});

		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent ev) {

				if (ev.getAction() == MotionEvent.ACTION_DOWN
						|| ev.getAction() == MotionEvent.ACTION_MOVE) {
					// Keep the parent from intercepting touch events while dragging.
					operationsLl.requestDisallowInterceptTouchEvent(true);

				}
				// Returning false lets the seek bar still handle the touch itself.
				return false;
			}

		});

		Spinner spinner = (Spinner) view
				.findViewById(R.id.operation_names_spin);

		// Create an ArrayAdapter using the string array and a default
		// spinner layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				activity, spinRid, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				selectedSpinIndex = position;
				// Restores the stored value of the newly chosen entry; if the progress changes,
				// the seek bar listener writes it back and calls sbProgressChanged before
				// spinItemSelected runs.
				seekBar.setProgress(spinValues[selectedSpinIndex]);
				spinItemSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return view;
	}

	protected void spinItemSelected(int position) {
	};

	protected void sbProgressChanged(float value) {

	};

	protected void showConfigMenu() {
		// Shows the menuNames entries as plain rows at the bottom centre with no title; the empty
		// selName matches no row unless an entry is itself empty.
		curOpType = OP_TYPE_MENU;
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		List<String> names = Arrays.asList(menuNames);
		showConfigList(names, "", "Menu", false, R.anim.slide_down_in,
				layoutParams);
	}

	/**
	 * show config as list with title
	 * 
	 * @param names
	 * @param title
	 */
	protected void showConfigList(final List<String> names,
			final String selName, final String title) {
		// Defaults to radio-button rows and the slide-up animation.
		showConfigList(names, selName, title, true, R.anim.slide_up_in);
	}

	/**
	 * show config as list with title
	 * 
	 * @param names
	 * @param title
	 */
	protected void showConfigList(final List<String> names,
			final String selName, final String title,
			final boolean isChoiceMode, int animId) {
		// Centres the panel both horizontally and vertically.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		showConfigList(names, selName, title, isChoiceMode, animId,
				layoutParams);
	}

	/**
	 * show config as list with title
	 * 
	 * @param names
	 * @param title
	 */
	protected void showConfigList(final List<String> names,
			final String selName, final String title,
			final boolean isChoiceMode,
			LayoutParams layoutParams) {
		// Uses the slide-up animation with the layout parameters given by the caller.
		showConfigList(names, selName, title, isChoiceMode, R.anim.slide_up_in,
				layoutParams);
	}

	/**
	 * show config as list with title
	 * 
	 * @param names
	 * @param title
	 */
	protected void showConfigList(final List<String> names,
			final String selName, final String title,
			final boolean isChoiceMode, int animId,
			LayoutParams layoutParams) {
		// Every other showConfigList overload ends here.
		dismissViewModal();
		View mItemListView = activity.getLayoutInflater().inflate(
				R.layout.preview_part_options, null);
		// set dialogs parameters to stick on specific place
		operationsLl.addView(mItemListView, layoutParams);
		viewStack.add(mItemListView);
		AppUtils.PlayAnim(mItemListView, activity, animId, 0);

		TextView titleTv = (TextView) mItemListView
				.findViewById(R.id.options_title_tv);
		// A null or empty title hides the title view instead of showing blank space.
		if (title == null || "".equals(title)) {
			titleTv.setVisibility(View.GONE);
		} else {
			titleTv.setText(title);
		}

		int layoutId = android.R.layout.simple_list_item_1;

		// Choice mode only changes the row layout to show radio buttons; single-choice checking is
		// switched on in both cases.
		if (isChoiceMode) {
			layoutId = android.R.layout.simple_list_item_single_choice;
		}
		cfgArrayAdapter = new ArrayAdapter<String>(activity,
				layoutId, names);
		ListView listView = (ListView) mItemListView
				.findViewById(R.id.options_lv);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(onConfigClickListener);
		listView.setAdapter(cfgArrayAdapter);
		// A null selName checks the first row; a name not found in names gives an index of -1.
		int index = 0;
		if(selName!=null)
			index=names.indexOf(selName);
		listView.setItemChecked(index, true);
	}

	protected void showOperationVList(int opType) {
		// Vertical list aligned to the right edge, sliding in from the right.
		showOperationList(opType, false, R.anim.slide_right_in);
	}

	/**
	 * show operation as list
	 * 
	 * @param opType
	 */
	protected void showOperationList(int opType, boolean isBottom, int animId) {
		dismissViewModal();
		curOpType = opType;
		// isBottom switches to the horizontal layout aligned to the parent's bottom edge;
		// otherwise the vertical layout is aligned to the right.
		int layoutId = R.layout.preview_part_operations;
		int alignRule = RelativeLayout.ALIGN_PARENT_RIGHT;
		if (isBottom) {
			layoutId = R.layout.preview_part_operations_horizontal;
			alignRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
		}
		View mItemListView = activity.getLayoutInflater().inflate(layoutId,
				null);
		// set dialogs parameters to stick on specific place
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(alignRule);
		operationsLl.addView(mItemListView, layoutParams);
		viewStack.add(mItemListView);
		AppUtils.PlayAnim(mItemListView, activity, animId, 0);
		opArrayAdapter = new ArrayAdapter<IOperation>(activity,
				R.layout.part_operation) {

			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				// Reuses convertView when it can; createOperationView resets the border, so a
				// recycled row does not keep an old highlight.
				if (v == null) {
					LayoutInflater vi = (LayoutInflater) getContext()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.part_operation, null);

				}
				IOperation op = getItem(position);
				createOperationView(v, op, position);
				return v;
			}

		};
		// The adapter keeps its own copy of curOps, so later changes to curOps show only after the
		// list is built again.
		opArrayAdapter.addAll(curOps);
		// Cast to the general AdapterView type because either layout may supply the view with id
		// options_lv.
		AdapterView<ArrayAdapter<IOperation>> listView = (AdapterView<ArrayAdapter<IOperation>>) mItemListView
				.findViewById(R.id.options_lv);
		listView.setAdapter(opArrayAdapter);
		// Scrolls so that the current operation is visible.
		listView.setSelection(curOpIndex);
		listView.setOnItemClickListener(onOperationVClickListener);
	}

	/**
	 * show operations as grid
	 * 
	 * @param opType
	 */
	protected void showOperationGrid(int opType) {
		// Shows curOps as a grid; its adapter reads curOps live, getItem returns null and item ids
		// equal positions.
		dismissViewModal();
		curOpType = opType;
		View view = activity.getLayoutInflater().inflate(
				R.layout.preview_part_operations_grid, null);
		// set dialogs parameters to stick on specific place
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		operationsLl.addView(view, layoutParams);
		viewStack.add(view);
		AppUtils.PlayAnim(view, activity, R.anim.slide_right_in, 0);
		GridView opsGv = (GridView) view.findViewById(R.id.ops_gv);
		BaseAdapter gridAdapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				if (v == null) {
					LayoutInflater vi = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.part_operation, null);

				}
				IOperation op = curOps.get(position);
				createOperationView(v, op, position);
				return v;
			}

			@Override
			public int getCount() {
				return curOps.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

		};
		opsGv.setAdapter(gridAdapter);
		opsGv.setSelection(curOpIndex);
		opsGv.setOnItemClickListener(onOperationGridClickListener);
	}

	/**
	 * Draws a border only behind the item at curOpIndex and clears it otherwise, so recycled views
	 * do not keep a stale border.
	 */
	protected void createOperationView(View v, IOperation op, int position) {
		ImageView iv = (ImageView) v.findViewById(R.id.operation_iv);
		iv.setImageBitmap(AppUtils.getInstance().readAssetBitmap(
				op.getThumbPath()));
		TextView tv = (TextView) v.findViewById(R.id.operation_tv);
		tv.setText(op.getName());
		if (position == curOpIndex) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.operation_border));

		} else {
			iv.setBackgroundDrawable(null);
		}
	}

	protected void showOperationList(int opType) {

		// Works as a toggle: if no panel was open, or an open panel was of another type, the strip
		// is built; if a panel of the same type was open, it is closed and not rebuilt. For
		// example, calling twice with OP_TYPE_EFFECT opens the strip and then closes it.
		if (!dismissViewModal() || curOpType != opType) {
			curOpType = opType;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createOperationListView(onOperationClickListener);
			operationsLl.addView(view, layoutParams);
			viewStack.add(view);
		}
	}

	/**
	 * Replaces the contents of menusLl with a strip built from curOps and not from menuNames; it
	 * is not added to viewStack, so dismissViewModal leaves it in place.
	 */
	protected void showMenuList() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		View view = createOperationListView(onMenuClickListener);
		menusLl.setBackgroundColor(activity.getResources().getColor(
				menuBgColor));
		menusLl.removeAllViews();
		menusLl.addView(view, layoutParams);
	}

	protected View createOperationListView(OnClickListener onClickListener) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// setFillViewport lets the items stretch to the full width when they fit without
		// scrolling.
		HorizontalScrollView viewGroup = new HorizontalScrollView(activity);
		viewGroup.setFillViewport(true);
		operationsView = new LinearLayout(activity);
		operationsView.setLayoutParams(layoutParams);
		operationsView.setGravity(Gravity.CENTER);

		viewGroup.addView(operationsView);
		AppUtils.PlayAnim(operationsView, activity, R.anim.slide_down_in, 0);
		for (int i = 0; i < curOps.size(); i++) {
			LayoutInflater vi = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout v = (LinearLayout) vi.inflate(
					R.layout.part_operation, null);
			// Width 0 with weight 1 gives every item an equal share of the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1);

			v.setLayoutParams(params);
			operationsView.addView(v);
			IOperation op = curOps.get(i);
			ImageView iv = (ImageView) v.findViewById(R.id.operation_iv);
			// Items without a thumbnail path keep the layout's default image.
			if (op.getThumbPath() != null)
				iv.setImageBitmap(AppUtils.getInstance().readAssetBitmap(
						op.getThumbPath()));
			TextView tv = (TextView) v.findViewById(R.id.operation_tv);
			tv.setText(op.getName());
			// The view id carries the index that the click listeners read back.
			v.setId(i);
			v.setOnClickListener(onClickListener);
		}

		return viewGroup;

	}

	/**
	 * Clears every item's border and then marks the one at position; this relies on operationsView
	 * having one child for each entry in curOps, and position must be within range.
	 */
	protected void updateSelectedOp(int position) {
		if (operationsView != null) {
			View pView;
			for (int i = 0; i < curOps.size(); i++) {
				pView = operationsView.getChildAt(i);
				pView.findViewById(R.id.operation_iv).setBackgroundDrawable(
						null);
			}

			pView = operationsView.getChildAt(position);
			pView.findViewById(R.id.operation_iv).setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.operation_border));
		}
	}

	/**
	 * show color pick dialog
	 * 
	 * @param curColor
	 */
	protected void showColorPickDialog(int curColor) {

		// OK passes the chosen color to colorChanged; Cancel does nothing.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity, curColor,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						colorChanged(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				});
		dialog.show();
	}

	/**
	 * color picked and changed
	 * 
	 * @param color
	 */
	protected void colorChanged(int color) {
	}

	/**
	 * clear all views from stack
	 * 
	 * @return true if any view was removed
	 */
	public boolean dismissViewModal() {
		// Returns true only if at least one panel was open; callers such as the toggle in
		// showOperationList depend on this value.
		boolean isDismissed = false;
		if (viewStack.size() > 0) {
			isDismissed = true;
		}
		for (View view : viewStack) {
			AppUtils.PlayAnim(view, activity, R.anim.slide_down_out, 0);
			operationsLl.removeView(view);
		}
		// Empties the list so the next panel starts with no leftover entries.
		viewStack.clear();
		return isDismissed;
	}

	protected void showBusyLayer() {

		// The visibility change is posted to the UI thread, so the busy layer can be shown from a
		// worker thread; hideBusyLayer works the same way.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.findViewById(R.id.process_tv).setVisibility(View.VISIBLE);
			}
		});
	}

	protected void hideBusyLayer() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.findViewById(R.id.process_tv).setVisibility(View.GONE);
			}
		});

	}

	protected void onTextAdded(String value) {

	}

	/**
	 * Receives an index into curOps from the strip, the list or the grid.
	 */
	protected void onOperationClick(int position) {

	}

	/**
	 * Receives the row position within the names most recently given to showConfigList.
	 */
	protected void onConfigClick(int id) {

	}

	/**
	 * Receives the index of a menu strip item, which counts over curOps.
	 */
	protected void onMenuClick(int position) {

	}
}
