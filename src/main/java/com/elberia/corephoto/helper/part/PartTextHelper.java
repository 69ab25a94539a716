/*
 * Handles the menu for a selected text overlay, covering text editing, removal, color, font and
 * size. Each change is applied to the overlay and followed by a render request. Size uses a seek
 * bar whose position maps linearly to a scale starting at MIN_FONT_SCALE and spanning
 * RANGE_FONT_SCALE. Fonts come from the asset folder FOLDER_FONT. The callbacks cast
 * selectedOverlay to TextOverlay, so a text overlay must be selected before a menu entry is used.
 */
package com.elberia.corephoto.helper.part;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.overlay.text.TextOverlay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PartTextHelper extends PartHelper {
	
	/**
	 * Command codes local to this helper; each helper switches only on its own codes.
	 */
	private static final int OP_TYPE_EDIT = 201;
	private static final int OP_TYPE_REMOVE = 202;
	private static final int OP_TYPE_COLOR = 203;
	private static final int OP_TYPE_FONT = 204;
	private static final int OP_TYPE_SIZE = 205;
	
	public PartTextHelper(EditorBaseActivityHolder activity, EditorBaseGLSV surfaceView) {
		super(activity, surfaceView);
		
		menuBgColor = R.color.bg_text_color;
	}
	
	@Override
	protected void onMenuClick(int position) {
		IMenu menu = (IMenu) menus.get(position);
		dismissViewModal();
		
		switch (menu.getCmd()) {
			case OP_TYPE_EDIT:
				super.showTextDialog(((TextOverlay) selectedOverlay).getText());
				break;
			case OP_TYPE_COLOR:
				// The dialog starts from the last text color stored in preferences, not from the
				// selected overlay's color.
				int textColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_TEXT_COLOR, AppConstants.DEFAULT_TEXT_COLOR);
				super.showColorPickDialog(textColor);
				break;
			case OP_TYPE_SIZE:
				// Only scaleX is read because sbProgressChanged sets both axes to one value; a
				// scale of MIN + RANGE/2 opens at 0.5.
				showOperationSb(OP_TYPE_SIZE, R.array.fontSize,
						(selectedOverlay.getScaleX() - AppConstants.MIN_FONT_SCALE) / AppConstants.RANGE_FONT_SCALE);
				break;
			case OP_TYPE_FONT:
				try {
					// On IOException the trace is printed and no font list is shown.
					String[] fontsNames = activity.getAssets().list(AppConstants.FOLDER_FONT);
					showFontList(fontsNames, ((TextOverlay) selectedOverlay).getText());
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case OP_TYPE_REMOVE:
				surfaceView.removeTextOverlay(selectedOverlay);
				// Triggers the activity's back handling once the overlay has been removed.
				activity.onBackPressed();
				break;
		}
	}

	@Override
	protected void onFontChange(final String fontName) {
		// The font load is queued through queueEvent, so it runs on the thread that processes the
		// surface's queued events, and the render request follows it.
		surfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				((TextOverlay) selectedOverlay).load(AppConstants.FOLDER_FONT + "/" + fontName);
				surfaceView.requestRender();
			}
		});
	}

	@Override
	protected void onTextAdded(String text) {
		((TextOverlay) selectedOverlay).setText(text);
		surfaceView.requestRender();
	}

	@Override
	protected void colorChanged(int color) {
		// Unlike the border helpers, the full ARGB value is stored, alpha included.
		CfManager.getInstance().setPrefValue(AppConstants.PREF_TEXT_COLOR, color);
		((TextOverlay) selectedOverlay).setColor(color);
		surfaceView.requestRender();
	}
	
	@Override
	protected void sbProgressChanged(float progress) {
		// Progress 0 gives MIN_FONT_SCALE and 1 gives MIN + RANGE, undoing the normalization in
		// onMenuClick.
		float scale = AppConstants.MIN_FONT_SCALE + AppConstants.RANGE_FONT_SCALE * progress;

		selectedOverlay.setScaleX(scale);
		selectedOverlay.setScaleY(scale);
		surfaceView.requestRender();
	}
	
	@Override
	protected List<IOperation> loadMenus() {
		List<IOperation> menus = new ArrayList<IOperation>();
		
		menus.add(new Menu("Edit", "thumbs/menus/text_edit.png", OP_TYPE_EDIT));
		menus.add(new Menu("Remove", "thumbs/menus/text_remove.png", OP_TYPE_REMOVE));
		menus.add(new Menu("Color", "thumbs/menus/text_color.png", OP_TYPE_COLOR));
		menus.add(new Menu("Font", "thumbs/menus/text_font.png", OP_TYPE_FONT));
		menus.add(new Menu("Size", "thumbs/menus/text_size.png", OP_TYPE_SIZE));
		
		return menus;
	}

}
