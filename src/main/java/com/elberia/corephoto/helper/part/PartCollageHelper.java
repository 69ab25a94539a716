/*
 * Handles taps on individual collage cells. A tap shows a menu that depends on whether the cell
 * already holds an image, and each entry either arms a swap or starts another activity for a
 * result. A swap takes two taps: the cell whose menu is open supplies curIndex, choosing Swap sets
 * isSwitch, and the next tap on another cell asks the activity to exchange the two images.
 * Picking, camera capture and editing return to the hosting activity under the matching
 * PhotoCollageBaseActivity request code.
 */
package com.elberia.corephoto.helper.part;

import android.content.Intent;

import com.elberia.corephoto.PhotoCollageBaseActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.collage.PartOverlay;

import java.io.File;

public class PartCollageHelper extends PartHelper {

	private static final int OP_TYPE_SWITCH = 201;
	private static final int OP_TYPE_ADD = 202;
	private static final int OP_TYPE_CHANGE = 203;
	private static final int OP_TYPE_EDIT = 204;
	private static final int OP_TYPE_CAMERA = 205;

	/**
	 * Activity classes supplied by the caller and started by goCamera and editPhoto.
	 */
	private Class<?> cameraActivity;
	private Class<?> editorActivity;
	/**
	 * Index of the cell whose menu is open; it is the first half of a swap and names the edited
	 * output file.
	 */
	private int curIndex;
	/**
	 * True from choosing Swap until the next tap on another cell; onLeave also clears it.
	 */
	private boolean isSwitch;

	public PartCollageHelper(PhotoCollageBaseActivity activity, EditorBaseGLSV surfaceView, Class<?> cameraActivity, Class<?> editorActivity) {
		super(activity, surfaceView);

		this.cameraActivity = cameraActivity;
		this.editorActivity = editorActivity;

		textSize = 20;
		paddingSize = 10;

		menuBgColor = R.color.bg_collage_color;
	}

	@Override
	public void showMenu(Overlay openGLOverlay) {
		((PhotoCollageBaseActivity) activity).dismissViewModal();

		// A tap on the already selected cell does nothing, so a pending swap cannot target that
		// same cell.
		if (selectedOverlay != openGLOverlay) {
			final int newIndex = ((PartOverlay) openGLOverlay).getCurIndex();

			// On the swap path selectedOverlay and curIndex are left unchanged, and clearing the
			// flag makes the following tap open a menu again.
			if (isSwitch) {
				((PhotoCollageBaseActivity) activity).switchImages(curIndex, newIndex);
				dismissViewModal();
				isSwitch = false;
			} else {
				curIndex = newIndex;
				selectedOverlay = (PartOverlay) openGLOverlay;

				// The shared menus list is rebuilt in place, so onMenuClick's positions index the
				// entries added here.
				menus.clear();
				if (((PartOverlay) selectedOverlay).imageAttached()) {
					menus.add(new Menu("Change", "thumbs/menus/part_gallery.png", OP_TYPE_CHANGE));
					menus.add(new Menu("Swap", "thumbs/menus/menu_swap.png", OP_TYPE_SWITCH));
					menus.add(new Menu("Edit", "thumbs/menus/menu_edit.png", OP_TYPE_EDIT));
				} else {
					menus.add(new Menu("Gallery", "thumbs/menus/part_gallery.png", OP_TYPE_ADD));
					menus.add(new Menu("Camera", "thumbs/menus/part_camera.png", OP_TYPE_CAMERA));
				}

				curOps = menus;
				showMenuList();
			}
		}
	}

	@Override
	protected void onMenuClick(int position) {
		IMenu menu = (IMenu) menus.get(position);

		switch (menu.getCmd()) {
			case OP_TYPE_SWITCH:
				// Only arms the swap and prompts; the exchange itself happens in showMenu on the
				// next tap.
				isSwitch = true;
				showText(activity.getString(R.string.str_select_to_swap));
				break;
			case OP_TYPE_ADD:
			// Adding and replacing both use the same picker; the result arrives under
			// GALLERY_PIC_REQUEST.
			case OP_TYPE_CHANGE:
				pickPhoto();
				break;
			case OP_TYPE_EDIT:
				editPhoto();
				break;
			case OP_TYPE_CAMERA:
				goCamera();
				break;
			default:
				break;
		}
	}

	protected void goCamera() {
		Intent intent = new Intent(activity, cameraActivity);
		intent.putExtra(AppConstants.INTENT_CAMERA_FOR_COLLAGE, true);
		// The request code marks camera results; the flag tells the camera screen it is filling a
		// collage cell.
		activity.startActivityForResult(intent, PhotoCollageBaseActivity.CAMERA_PIC_REQUEST);
	}

	protected void editPhoto() {
		Intent intent = new Intent(activity, editorActivity);

		// The selected cell must hold an image; Edit is offered only when imageAttached is true.
		File inputFile = new File(((PartOverlay) selectedOverlay).getImagePath());
		intent.putExtra(AppConstants.INTENT_FILES, new File[] { inputFile });

		File cacheDir = activity.getExternalCacheDir();
		// The edited copy is named after the cell index, so re-editing one cell overwrites its
		// earlier output.
		File outputFile = new File(cacheDir, curIndex + AppConstants.JPEG_FILE_SUFFIX);
		// For cell 2 the output file is the cache directory entry named 2 followed by
		// JPEG_FILE_SUFFIX.
		intent.putExtra(AppConstants.INTENT_FILE, outputFile);
		intent.putExtra(AppConstants.INTENT_DONE_TO_FINISH, true);

		activity.startActivityForResult(intent, PhotoCollageBaseActivity.PHOTO_EDIT_REQUEST);
	}

	private void pickPhoto() {
		Intent intent = new Intent();
		// Any image MIME type through ACTION_GET_CONTENT, wrapped in a chooser so the user picks
		// the source app.
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		activity.startActivityForResult(Intent.createChooser(intent, "Select Photo"),
				PhotoCollageBaseActivity.GALLERY_PIC_REQUEST);
	}

	@Override
	public boolean onLeave() {
		// Cancels a pending swap before the base class dismisses views, so no swap stays armed
		// after leaving.
		isSwitch = false;
		return super.onLeave();
	}
}
