/*
 * Drives the border panel of a collage surface, where three menu entries open a radius and width
 * seek bar, a pattern list or a color dialog. Each choice is pushed to the surface, written to
 * CfManager preferences and followed by a render request. The border-color preference holds either
 * a 24-bit color or a pattern position tagged with 0x01 in the top byte. Seek-bar positions are
 * normalized values derived from the surface's current radius and width.
 */
package com.elberia.corephoto.helper.part;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.CollageGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.operation.pattern.Pattern;

import java.util.ArrayList;
import java.util.List;

public class PartBorderHelper extends PartHelper {
	protected CollageGLSV surfaceView;

	/**
	 * Menu command codes that onMenuClick and onOperationClick switch on, so each must stay
	 * distinct.
	 */
	protected static final int OP_TYPE_BORDER = 501;
	protected static final int OP_TYPE_BGPATTERN = 502;
	protected static final int OP_TYPE_BGCOLOR = 503;
	
	/**
	 * Pattern choices built once in the constructor; list position 0 holds Pattern(1), since
	 * pattern ids run from 1 to DEFAULT_PATTERN_COUNT inclusive.
	 */
	protected List<IOperation> patterns;
	
	public PartBorderHelper(EditorBaseActivityHolder activity, CollageGLSV surfaceView) {
		super(activity, surfaceView);
		this.surfaceView = surfaceView;
		
		patterns = loadPatternOperations();
		
		menuBgColor = R.color.bg_border_color;
	}
	
	@Override
	protected void onMenuClick(int position) {
		IMenu menu = (IMenu) menus.get(position);
		// Closes any open modal before opening the one for the chosen entry.
		dismissViewModal();
		
		switch (menu.getCmd()) {
			case OP_TYPE_BORDER:
				// Radius is normalized as (radius - MIN_BORDER_RADIUS) / RANGE_BORDER_RADIUS, the
				// inverse of sbProgressChanged; width is scaled by 10, so a width of 0.5 opens at
				// 5.
				showOperationSb(OP_TYPE_BORDER, R.array.borderOperations,
						(surfaceView.getBorderRadius() - AppConstants.MIN_BORDER_RADIUS) / AppConstants.RANGE_BORDER_RADIUS,
						surfaceView.getBorderWidth() * 10f);
				break;
			case OP_TYPE_BGPATTERN:
				curOps = patterns;
				showOperationList(OP_TYPE_BGPATTERN);
				break;
			case OP_TYPE_BGCOLOR:
				// The dialog starts from the stored border color, not from a value read off the
				// surface.
				int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_BORDER_COLOR, AppConstants.DEFAULT_BORDER_COLOR);
				showColorPickDialog(curColor);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onOperationClick(int position) {
		updateSelectedOp(position);
		switch (curOpType) {
			case OP_TYPE_BGPATTERN:
				// Patterns go into the color preference as 0x01000000 plus the list position, e.g.
				// position 3 gives 0x01000003; colorChanged masks to 24 bits, so plain colors
				// never carry that top byte.
				int bgColor = 0x01000000 + position;
				
				CfManager.getInstance().setPrefValue(AppConstants.PREF_BORDER_COLOR, bgColor);
				surfaceView.updateBgBorder();
				surfaceView.requestRender();
				break;
	
			default:
				break;
		}
	}
	
	@Override
	protected List<IOperation> loadMenus() {
		List<IOperation> menus = new ArrayList<IOperation>();
		
		menus.add(new Menu("Border", "thumbs/menus/menu_border.png", OP_TYPE_BORDER));
		menus.add(new Menu("Color", "thumbs/menus/menu_color.png", OP_TYPE_BGCOLOR));
		menus.add(new Menu("Pattern", "thumbs/menus/menu_pattern.png", OP_TYPE_BGPATTERN));
		
		return menus;
	}

	@Override
	protected void sbProgressChanged(float progress) {
		// Spinner index 0 adjusts radius and index 1 width; each value is applied to the surface
		// and also persisted.
		if (selectedSpinIndex == 1) {
			surfaceView.setBorderWidth(progress / 10f);
			CfManager.getInstance().setPrefValue(AppConstants.PREF_BG_BORDER_WIDTH, progress / 10f);
		} else if (selectedSpinIndex == 0) {
			// MIN + progress * RANGE undoes the normalization done in onMenuClick.
			float radius = AppConstants.MIN_BORDER_RADIUS + progress * AppConstants.RANGE_BORDER_RADIUS;
			surfaceView.setBorderRadius(radius);
			CfManager.getInstance().setPrefValue(AppConstants.PREF_BG_BORDER_RADIUS, radius);
		}
		
		surfaceView.requestRender();
	}


	protected void colorChanged(int color) {
		// Dropping the alpha byte keeps plain colors below 0x01000000, apart from pattern entries.
		int bgColor = color & 0xFFFFFF;
		
		CfManager.getInstance().setPrefValue(AppConstants.PREF_BORDER_COLOR, bgColor);
		surfaceView.updateBgBorder();
		surfaceView.requestRender();
	}
	
	public List<IOperation> loadPatternOperations() {
		List<IOperation> patternOps = new ArrayList<IOperation>();
		
		for (int i = 1; i <= AppConstants.DEFAULT_PATTERN_COUNT; i++) {
			patternOps.add(new Pattern(i));
		}
		
		return patternOps;
	}

	/**
	 * Number of pattern choices built in the constructor.
	 */
	public int getPatternSize() {
		return patterns.size();
	}
}
