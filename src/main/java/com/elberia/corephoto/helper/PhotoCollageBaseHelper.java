/*
 * Drives a collage editor that fits the input photos into a chosen layout of splits and grids on a
 * CollageGLSV surface. The constructor reads the template index and type from the launching
 * intent. onSurfaceCreated then trims the photo list, builds the combined layout list in
 * tab-dependent order and applies the starting layout. Menu clicks open the layout list, hand
 * control to a PartBorderHelper, or fall through to the parent. List picks swap the layout or
 * change the aspect ratio. curPartHelper records which helper owns the menu, and switching helpers
 * calls onLeave on the old one.
 */
package com.elberia.corephoto.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberia.corephoto.PhotoCollageBaseActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.helper.part.PartBorderHelper;
import com.elberia.corephoto.helper.part.PartCollageHelper;
import com.elberia.corephoto.helper.part.PartHelper;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.support.TemplateGenerator;
import com.elberia.corephoto.surface.CollageGLSV;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.operation.resolution.IResolution;
import com.elberia.corephoto.surface.operation.split.ISplit;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.collage.PartOverlay;
import com.elberia.corephoto.surface.overlay.text.TextOverlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class PhotoCollageBaseHelper extends PhotoEditorBaseHelper {
	
	protected PartCollageHelper partCollageHelper;
	protected PartBorderHelper partBorderHelper;

	/**
	 * Typed view of the collage surface that hides the parent's field; createSurfaceView assigns
	 * it from the same surface it passes up, so both refer to one object.
	 */
	protected CollageGLSV surfaceView;
	/**
	 * Both stay 0 when the intent lacks the extras; templateIndex indexes the combined splits list
	 * built in onSurfaceCreated.
	 */
	protected int templateIndex, templateType;
	/**
	 * Menu command codes carried by the Menu entries from loadMenus and matched in onMenuClick and
	 * onOperationClick.
	 */
	protected static final int OP_TYPE_SPLIT = 101;
	protected static final int OP_TYPE_BORDER = 102;
	
	/**
	 * Rebuilt on every onSurfaceCreated, while curSplit holds the layout applied to the surface
	 * and survives that rebuild.
	 */
	protected List<IOperation> splits;
	protected IOperation curSplit;

	public PhotoCollageBaseHelper(EditorBaseActivityHolder activity) {
		super(activity);
		// With no input files the constructor stops here, so the template settings stay 0 and
		// neither part helper is created.
		if(inputFiles.length==0) return;
		if(activity.getIntent().getExtras().containsKey(AppConstants.INTENT_TEMPLATE_INDEX)) 
			templateIndex = activity.getIntent().getExtras().getInt(AppConstants.INTENT_TEMPLATE_INDEX);
		if(activity.getIntent().getExtras().containsKey(AppConstants.INTENT_TEMPLATE_TYPE))
			templateType = activity.getIntent().getExtras().getInt(AppConstants.INTENT_TEMPLATE_TYPE);
		
		// Subclasses may override createPartCollageHelper to build a different PartCollageHelper.
		createPartCollageHelper();
		partBorderHelper = new PartBorderHelper(activity, surfaceView);
	}
	
	protected void createPartCollageHelper(){
		partCollageHelper = new PartCollageHelper((PhotoCollageBaseActivity)activity, surfaceView, null, null);
	}	
	
	@Override
	public void changeImage(File f){
		if(f==null) return;
		// Index -1 means no part is selected, and the call then changes nothing; overlays are not
		// reloaded here.
		int index = surfaceView.getCurIndex();
		if(index != -1){
			inputFiles[index] = f;
		}
	}

	public boolean isEmpty() {
		// Returns true for an empty array or one holding only null entries, stopping at the first
		// non-null file.
		boolean empty = true;
		for(File f : inputFiles){
			if(f!=null) {empty = false; break;}
		}
		return empty;
	}
	
	@Override
	protected void createSurfaceView(EditorBaseGLSV surface) {
		// A null surface defaults to a new CollageGLSV, and the subclass field is set before the
		// parent's createSurfaceView runs.
		if(surface==null) surface = new CollageGLSV(activity, this);
		this.surfaceView = (CollageGLSV) surface;
		super.createSurfaceView(surface);
	}

	@Override
	public void onSurfaceCreated() {
		int maxNum = surfaceView.getMaxNumOfText();
        // Keeps at most maxNum - 2 photos; for example maxNum 10 trims a 12-file array to its
        // first 8.
        if (inputFiles.length > maxNum - 2) {
            inputFiles = Arrays.copyOfRange(inputFiles, 0, maxNum - 2);
        }
        
		// The grid tab lists grids before splits; every other type lists splits first.
		// templateIndex points into this combined order.
		if(templateType == AppConstants.TAB_GRID){
			splits = TemplateGenerator.loadGrids(inputFiles.length, -1);
			splits.addAll(TemplateGenerator.loadSplits(inputFiles.length, -1));		
		} else if(templateType == AppConstants.TAB_SPLIT){
			splits = TemplateGenerator.loadSplits(inputFiles.length, -1);
			splits.addAll(TemplateGenerator.loadGrids(inputFiles.length, -1));			
		}else{
			splits = TemplateGenerator.loadSplits(inputFiles.length, -1);
			splits.addAll(TemplateGenerator.loadGrids(inputFiles.length, -1));			
		}
		
		// Only the first creation applies templateIndex, so later surface re-creations keep the
		// layout already chosen; templateIndex must be below splits.size() or get throws.
		if(curSplit == null) {
			curSplit = splits.get(templateIndex);
			surfaceView.setSplit(curSplit);
		}
		super.onSurfaceCreated();
		surfaceView.updateBgBorder();
	}

	@Override
	protected void onMenuClick(int position){
		IMenu menu = (IMenu) menus.get(position);
		dismissViewModal();
		switch(menu.getCmd()){
		// Layout shows the splits list, and Border hands the menu to partBorderHelper after
		// calling onLeave on the previous helper.
		case OP_TYPE_SPLIT:	curOps = splits; showOperationList(OP_TYPE_SPLIT);	break;	
		case OP_TYPE_BORDER:
			if(curPartHelper != null) curPartHelper.onLeave();
			curPartHelper = partBorderHelper;
			curPartHelper.showMenu(null);
			break;
		default: super.onMenuClick(position);
		}
	}
	
	@Override
	protected void onOperationClick(int position){
		// updateSelectedOp runs for every type, but only split and resolution picks change the
		// surface here.
		updateSelectedOp(position);
		IOperation op = curOps.get(position);
		// OP_TYPE_RESOLUTION matches the "Reso" menu command, so op is an IResolution there.
		switch(curOpType){
			case OP_TYPE_SPLIT: {
				// A new layout needs overlays updated and positions reset before the redraw
				// request.
				curSplit = curOps.get(position);
				surfaceView.setSplit(curSplit);
		        surfaceView.updateOverlays();
		        surfaceView.resetPos();
				surfaceView.requestRender();
				break;
			}
			case OP_TYPE_RESOLUTION:{
				float whRatio = ((IResolution)op).getWHRatio();
				SurfaceUtils.adjustResolution(activity, surfaceView, whRatio);
				break;
			}
		}
	}
	
	@Override
	public void randomOperations(){
		// Picks a random layout, then a random border of the same kind as the stored one.
		curSplit = getRandomOperation(splits);
		surfaceView.setSplit(curSplit);
        surfaceView.updateOverlays();
        surfaceView.resetPos();

		// the high byte marks a pattern index (1), otherwise the value is an RGB color
		int borderColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_BORDER_COLOR, AppConstants.DEFAULT_BORDER_COLOR);
		int type = (borderColor>>24)&0xff;
		if(type == 1){
			// With a pattern size of 5 and Math.random() returning 0.7, idx is 3 and the stored
			// value becomes 0x01000003.
			int idx = (int) (Math.random() * partBorderHelper.getPatternSize());
			borderColor = 0x01000000 + idx;
		}else{
			Random rnd = new Random();
			borderColor = Color.argb(0xff, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
			// Masking drops the alpha byte, leaving the high byte 0, so the next call again treats
			// the value as a color.
			borderColor = borderColor & 0xffffff;
		}
		// The new value is stored before updateBgBorder is called.
		CfManager.getInstance().setPrefValue(AppConstants.PREF_BORDER_COLOR, borderColor);
		surfaceView.updateBgBorder();
		surfaceView.requestRender();
	}

	@Override
	@SuppressLint("InflateParams")
	protected View createOperationListView(View.OnClickListener onClickListener) {
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		HorizontalScrollView parent = new HorizontalScrollView(activity);
		parent.setFillViewport(true);
		operationsView = new LinearLayout(activity);
		operationsView.setLayoutParams(params);
		operationsView.setGravity(Gravity.CENTER);
		
		parent.addView(operationsView);
		AppUtils.PlayAnim(operationsView, activity, R.anim.slide_down_in, 0);
		
	  	for(int i=0; i<curOps.size(); i++){
	  		LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  		LinearLayout v = (LinearLayout) vi.inflate(R.layout.part_operation, null);
	  		// Width 0 with weight 1 gives every item an equal share of the row.
	  		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
	  		v.setLayoutParams(lp);
	  		
	  		operationsView.addView(v);
	  		
	  		IOperation op = curOps.get(i);
	  		ImageView iv = v.findViewById(R.id.operation_iv);
	  		if(op instanceof ISplit){
	  			// Split layouts get a thumbnail drawn at 120x120 in RGB_565 and flipped
	  			// vertically; other operations load their image from the asset path.
	  			Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565);
		        Canvas canvas = new Canvas(bitmap);
		        ((ISplit)op).setBorderColor(0xff009bd9);
		        ((ISplit)op).drawThumb(canvas, 120, 120);
		        bitmap = AppUtils.flipBitmap(bitmap, AppUtils.DIRECTION_VERTICAL);
	  			iv.setImageBitmap(bitmap);
	  		}else{
	  			iv.setImageBitmap(AppUtils.getInstance().readAssetBitmap(op.getThumbPath()));
	  		}
    			
	  		TextView tv = v.findViewById(R.id.operation_tv);
	  		tv.setText(op.getName());
	  		
	  		// The id is the list position, which lets the shared click listener map a tap back to
	  		// curOps.
	  		v.setId(i);
	  		v.setOnClickListener(onClickListener);
	  	}
	  	return parent;
	}

	@Override
	protected List<IOperation> loadMenus() {
		// Text and Reso fall through to the parent's onMenuClick; Reso picks come back through
		// onOperationClick as IResolution.
		List<IOperation> menus =  new ArrayList<IOperation>();
		menus.add(new Menu("Layout", "thumbs/menus/menu_layout.png", OP_TYPE_SPLIT));
		menus.add(new Menu("Border", "thumbs/menus/menu_border.png", OP_TYPE_BORDER));
		menus.add(new Menu("Text", "thumbs/menus/menu_text.png", OP_TYPE_TEXT));
		menus.add(new Menu("Reso", "thumbs/menus/menu_reso.png", OP_TYPE_RESOLUTION));
		
		return menus;
	}	
	
	/**
	 * Swaps two photo slots and rebuilds the overlays from the new order. Clearing is queued onto
	 * the surface's render thread, while adding and loading are called directly on the calling
	 * thread. Equal indices leave the files unchanged but still rebuild.
	 */
	public void switchImages(int fIndex, int dIndex) {
		File tFile = inputFiles[fIndex];
		inputFiles[fIndex] = inputFiles[dIndex];
		inputFiles[dIndex] = tFile;
        surfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                surfaceView.clearOverlays();
            }
        });
        surfaceView.addOverlays(inputFiles);
        surfaceView.loadOverlays();
        
		surfaceView.requestRender();		
	}
	
	@Override
	public void onOverlaySelect(Overlay overlay){
		// Null selections are ignored, and an overlay that is neither text nor part makes this
		// helper current.
		if(overlay != null){
			PartHelper partHelper = this;
			if(overlay instanceof TextOverlay) partHelper = partTextHelper;
			else if(overlay instanceof PartOverlay) {partHelper = partCollageHelper; partHelper.showMenu(overlay);}
			if(curPartHelper != partHelper){
				if(curPartHelper != null) curPartHelper.onLeave();
				curPartHelper = partHelper;
				curPartHelper.showMenu(overlay);
			}
		}
	}
	
	@Override
	public void showMenu(Overlay overlay){
		super.showMenu(overlay);
		// Index -1 clears the surface's current part, the same value changeImage treats as no
		// selection.
		surfaceView.setCurIndex(-1);
		surfaceView.requestRender();
	}
}
