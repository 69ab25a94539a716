/*
 * Drives the free collage editor on a CollageFGLSV surface, where the photos sit over a chosen
 * frame and a PartFBorderHelper handles borders. The constructor restores the saved frame index.
 * onSurfaceCreated records the surface's getMaxNumOfText value and trims the photo list. When that
 * value exceeds TOTAL_TEXTURE_8, it also adds Effect and Text menus. The same threshold decides
 * whether randomOperations also picks a random effect. Frame picks are saved to preferences, so a
 * later construction restores them.
 */
package com.elberia.corephoto.helper;

import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.helper.part.PartFBorderHelper;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.CollageFGLSV;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoCollageFBaseHelper extends PhotoEditorBaseHelper {

	protected PartFBorderHelper partFBorderHelper;

	protected static final int OP_TYPE_BORDER = 102;
	/**
	 * Stays 0 until onSurfaceCreated sets it, so randomOperations called before then never picks
	 * an effect.
	 */
	protected int maxNumOfText;
	
	public PhotoCollageFBaseHelper(EditorBaseActivityHolder activity) {
		super(activity);
		// Started without photos, the collage has only its background, frame and texts.
		if(inputFiles == null) inputFiles = new File[0];
		
		// The frame comes from the saved index, which defaults to 2 and must fit within frames.
		partFBorderHelper = new PartFBorderHelper(activity, (CollageFGLSV) surfaceView);
        curFrame = frames.get(CfManager.getInstance().getPrefValue(AppConstants.PREF_FREE_COLLAGE_FG_FRAME,
                AppConstants.DEFAULT_FREE_COLLAGE_FG_FRAME));
	}
	
	@Override
	protected void createSurfaceView(EditorBaseGLSV surface){
		if(surface == null) surface = new CollageFGLSV(activity, this);
		super.createSurfaceView(surface);
	}

	
	@Override
	public void randomOperations() {
		dismissViewModal();
		// Effects are randomized only under the same threshold that adds the Effect menu.
		if(maxNumOfText > AppConstants.TOTAL_TEXTURE_8) { curEffect = getRandomOperation(effects);}
		curFrame = getRandomOperation(frames);
		updateOperations();
		partFBorderHelper.randomOperations();
	}
	
	@Override
	public void onSurfaceCreated() {
		maxNumOfText = surfaceView.getMaxNumOfText();
        // Keeps at most maxNumOfText - 4 photos; a value of 12 keeps the first 8.
        if (inputFiles.length > maxNumOfText - 4) {
            inputFiles = Arrays.copyOfRange(inputFiles, 0, maxNumOfText - 4);
        }
        // The size check of 2, the count loadMenus returns, stops a re-created surface from adding
        // Effect and Text again; the refreshed list is shown through runOnUiThread.
        if(maxNumOfText > AppConstants.TOTAL_TEXTURE_8 && menus.size() == 2) {
			menus.add(new Menu("Effect", "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
			menus.add(new Menu("Text", "thumbs/menus/menu_text.png", OP_TYPE_TEXT));
	        curOps = menus;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showMenuList();
				}
			});
        }
		super.onSurfaceCreated();
		partFBorderHelper.onSurfaceCreated();
        updateOperations();
	}
	
	@Override
	protected void onMenuClick(int position){
		IMenu menu = (IMenu) menus.get(position);
		dismissViewModal();
		switch(menu.getCmd()){
		case OP_TYPE_FRAME:	curOps = frames; showOperationList(OP_TYPE_FRAME);	break;
		case OP_TYPE_BORDER: 
			if(curPartHelper != null) curPartHelper.onLeave();
			curPartHelper = partFBorderHelper;
			curPartHelper.showMenu(null);
			break;
		default: super.onMenuClick(position);
		}
	}
	
	@Override
	protected void onOperationClick(int position){
		switch(curOpType){
		case OP_TYPE_FRAME:
			// The picked index is saved before the parent applies the frame, and the constructor
			// restores it on the next construction.
			CfManager.getInstance().setPrefValue(AppConstants.PREF_FREE_COLLAGE_FG_FRAME, position);
			break;
		}
		super.onOperationClick(position);
	}
	
	@Override
	protected List<IOperation> loadMenus() {
		List<IOperation> menus =  new ArrayList<IOperation>();
		menus.add(new Menu("Border", "thumbs/menus/menu_border.png", OP_TYPE_BORDER));
		menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
		return menus;
	}	
	
}
