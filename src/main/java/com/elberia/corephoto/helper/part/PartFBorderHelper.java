/*
 * Drives the background panel of a free-form collage surface, where menu entries open a frame
 * list, a pattern list or a color dialog. Choices are pushed to the surface and stored in
 * CfManager preferences. The chosen frame is kept as a preference index and restored into curFrame
 * by the constructor. onSurfaceCreated reapplies both the stored background and curFrame. The
 * color preference holds either a 24-bit color or 0x01000000 plus a pattern position.
 */
package com.elberia.corephoto.helper.part;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.CollageFGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.operation.pattern.Pattern;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.util.ArrayList;
import java.util.List;

public class PartFBorderHelper extends PartHelper {
	protected CollageFGLSV surfaceView;

	/**
	 * Menu command codes switched on in onMenuClick and onOperationClick.
	 */
	protected static final int OP_TYPE_BGPATTERN = 502;
	protected static final int OP_TYPE_BGCOLOR = 503;
	
	protected List<IOperation>			patterns;
	protected List<IOperation>			frames;
	/**
	 * Frame currently applied; onSurfaceCreated and randomOperations push it to the surface.
	 */
	protected IOperation				curFrame;
	
	public PartFBorderHelper(EditorBaseActivityHolder activity, CollageFGLSV surfaceView) {
		super(activity, surfaceView);
		this.surfaceView = surfaceView;
		
		patterns = loadPatternOperations();
		frames = SurfaceUtils.loadFrames(AppConstants.DEFAULT_FRAME_COUNT);
		// The stored preference is a position in frames, so it must be a valid index there or get
		// throws.
		curFrame = frames.get(CfManager.getInstance().getPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_FRAME,
				AppConstants.DEFAULT_FREE_COLLAGE_BG_FRAME));
		
		menuBgColor = R.color.bg_border_color;
	}
	
	@Override
	protected void onMenuClick(int position) {
		IMenu menu = (IMenu) menus.get(position);
		dismissViewModal();
		
		switch (menu.getCmd()) {
			case OP_TYPE_FRAME:
				curOps = frames;
				showOperationList(OP_TYPE_FRAME);
				break;
			case OP_TYPE_BGPATTERN:
				curOps = patterns;
				showOperationList(OP_TYPE_BGPATTERN);
				break;
			case OP_TYPE_BGCOLOR:
				int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_COLOR,
						AppConstants.DEFAULT_FREE_COLLAGE_BG_COLOR);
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
			case OP_TYPE_FRAME:
				// The position is persisted so the constructor restores this frame for a later
				// helper.
				curFrame = frames.get(position);
				
				CfManager.getInstance().setPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_FRAME, position);
				surfaceView.setBgOperation(curFrame);
				break;
				
			case OP_TYPE_BGPATTERN:
				// Position 0 stores 0x01000000 and refers to Pattern(1), since pattern ids start
				// at 1.
				int bgColor = 0x01000000 + position;
				
				CfManager.getInstance().setPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_COLOR, bgColor);
				surfaceView.updateBgBorder();
				break;
	
			default:
				break;
		}
	}
	
	@Override
	protected List<IOperation> loadMenus() {
		List<IOperation> menus = new ArrayList<IOperation>();
		
		menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
		menus.add(new Menu("Color", "thumbs/menus/menu_color.png", OP_TYPE_BGCOLOR));
		menus.add(new Menu("Pattern", "thumbs/menus/menu_pattern.png", OP_TYPE_BGPATTERN));
		
		return menus;
	}

	protected void colorChanged(int color) {
		// Clearing the top byte keeps a picked color apart from pattern entries, which carry 0x01
		// there.
		int bgColor = color & 0xFFFFFF;
		
		CfManager.getInstance().setPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_COLOR, bgColor);
		surfaceView.updateBgBorder();
	}
	
	public List<IOperation> loadPatternOperations() {
		List<IOperation> patternOps = new ArrayList<IOperation>();
		
		for (int i = 1; i <= AppConstants.DEFAULT_PATTERN_COUNT; i++) {
			patternOps.add(new Pattern(i));
		}
		
		return patternOps;
	}

	/**
	 * Reapplies the stored background color or pattern and curFrame to the surface.
	 */
	public void onSurfaceCreated() {
		surfaceView.updateBgBorder();
		surfaceView.setBgOperation(curFrame);
	}
	
	public void randomOperations() {
		// The random frame reaches the surface but not the preferences, so a new helper restores
		// the last frame picked from the list.
		curFrame = getRandomOperation(frames);
		surfaceView.setBgOperation(curFrame);
	}
}
