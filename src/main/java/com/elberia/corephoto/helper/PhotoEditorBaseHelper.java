/*
 * Runs a photo-editing screen: it reads the input files, the output file and a finish flag from
 * the launching intent, adds an EditorBaseGLSV surface to the layout, and loads the effect, frame,
 * resolution and menu lists through SurfaceUtils. A menu click picks which list becomes curOps,
 * and an operation click stores the chosen effect or frame and sends both to the surface. Saving
 * asks the surface for a capture, and the bitmap arrives in onImageReady, which writes it to
 * outputFile and then either ends the activity with a result or returns to the home menu.
 * curPartHelper records whether this helper or the text helper owns the menu, and back presses and
 * overlay selection switch between them.
 */
package com.elberia.corephoto.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.helper.part.PartHelper;
import com.elberia.corephoto.helper.part.PartTextHelper;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.IMenu;
import com.elberia.corephoto.surface.operation.resolution.IResolution;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.text.TextOverlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditorBaseHelper extends PartHelper implements GLSVListener {
    private static final String TAG = "PhotoEditorBaseHelper";
    /**
     * When true, onImageReady does not stop after one save; it walks through curOps and saves one
     * capture per operation.
     */
    protected boolean screenShotMode = false;
    protected File[] inputFiles;
    protected File outputFile;
    protected int imageOrientation;
    /**
     * Read from the intent; when true, a finishing save returns its result without opening the
     * gallery first.
     */
    protected boolean doneToFinish;
    /**
     * Set by saveEdit and read later in onImageReady, because the capture comes back through a
     * callback rather than a return value.
     */
    protected boolean goingToFinish;
    protected IOperation curEffect, curFrame;
    protected int curOpIndex;
    protected List<IOperation> effects, frames, resos;
    protected List<String> texts;
    /**
     * Starts at 0 and only advances in screenshot mode, so the first saved capture is of whatever
     * is already selected.
     */
    private int curEffectIndex;
	protected PartHelper curPartHelper, partTextHelper;

    public PhotoEditorBaseHelper(EditorBaseActivityHolder act) {
        super(act, null);
        if (act.getIntent().getExtras() != null
                && act.getIntent().getExtras().getSerializable(AppConstants.INTENT_FILES) != null) {
            // The extra comes back as Object[], so each element is cast on its own into a new File
            // array.
            Object[] filesObj = (Object[]) act.getIntent().getExtras().getSerializable(AppConstants.INTENT_FILES);
            inputFiles = new File[filesObj.length];
            for (int i = 0; i < filesObj.length; i++) {
                inputFiles[i] = (File) filesObj[i];
            }
        }
        outputFile = (File) act.getIntent().getExtras().getSerializable(AppConstants.INTENT_FILE);
        doneToFinish = act.getIntent().getExtras().getBoolean(AppConstants.INTENT_DONE_TO_FINISH);

        texts = new ArrayList<String>();

        // Has to run before the layout and PartTextHelper steps below, since both use surfaceView;
        // null asks for the default EditorBaseGLSV.
        createSurfaceView(null);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        RelativeLayout centerRl = (RelativeLayout) act.findViewById(R.id.center_rl);
        centerRl.addView(surfaceView, rllp);

        operationsLl = (ViewGroup) act.findViewById(R.id.operations_ll);
        menusLl = (ViewGroup) act.findViewById(R.id.menus_ll);
        viewStack = new ArrayList<>();

        frames = SurfaceUtils.loadFrames(AppConstants.DEFAULT_FRAME_COUNT);
        effects = SurfaceUtils.loadEffects();
        resos = SurfaceUtils.loadResolutions();
        // The first entry of each list is the starting selection, so loadEffects and loadFrames
        // must return non-empty lists.
        curEffect = effects.get(0);
        curFrame = frames.get(0);
        curOpType = OP_TYPE_EMPTY;

        menuBgColor = R.color.bg_main_color;
        menus = loadMenus();
        curOps = menus;
        showMenuList();

        curPartHelper = this;
        // The text helper is handed the same surfaceView, so both helpers draw on one surface.
        partTextHelper = new PartTextHelper(act, surfaceView);
    }

    protected void createSurfaceView(EditorBaseGLSV v) {
        surfaceView = v == null ? new EditorBaseGLSV(activity, this) : v;
    }

    public void changeImage(File f) {
    	Log.d(TAG, "changeImage");
        // Only the first input slot is replaced; with no input array the call does nothing.
        if (inputFiles != null && f != null) {
            inputFiles[0] = f;
        }
    }

    public void randomOperations() {
        dismissViewModal();

        curEffect = getRandomOperation(effects);
        curFrame = getRandomOperation(frames);

        updateOperations();
    }

    public void saveEdit(boolean goGallery) {
        showBusyLayer();
        // Kept until the capture arrives, where it decides whether the activity finishes.
        goingToFinish = goGallery;
        surfaceView.requestToCapture();
    }

    public void cancelEdit() {
        // The activity closes only when onBackPressed reports that nothing is left to unwind.
        if (onBackPressed()) {
            activity.finish();
        }
    }

    protected void resetToHome() {
    	// Posted to the UI thread because onImageReady also calls this, and that method posts its
    	// other UI work in the same way.
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				curOpType = OP_TYPE_EMPTY;
		        dismissViewModal();
		        // onImageModified shows the cancel and done buttons whatever flag it is given.
		        onImageModified(false);
			}});
       
    }

    protected void updateOperations() {
        surfaceView.setOperation(curEffect, curFrame);
    }

    @Override
    protected void onMenuClick(int index) {
        IMenu m = (IMenu) menus.get(index);
        switch (m.getCmd()) {
            case OP_TYPE_EFFECT:
                // Swapping curOps is what makes the indexes passed to onOperationClick refer to
                // this list.
                curOps = effects;
                showOperationList(OP_TYPE_EFFECT);
                break;
            case OP_TYPE_FRAME:
                curOps = frames;
                showOperationList(OP_TYPE_FRAME);
                break;
            case OP_TYPE_RESOLUTION:
                curOps = resos;
                showOperationList(OP_TYPE_RESOLUTION);
                break;
            case OP_TYPE_ADJUST:
                // The seek bar starts at the surface's current split value; moving it ends up in
                // sbProgressChanged.
                showOperationSb(OP_TYPE_ADJUST, R.array.adjustV, surfaceView.getSplitV());
                break;
            case OP_TYPE_TEXT:
                dismissViewModal();
                showTextDialog("");
                break;
            case OP_TYPE_COLOR:
                dismissViewModal();
                // The dialog opens with the saved border colour preference, or the default when
                // none is stored.
                int color = CfManager.getInstance().getPrefValue(AppConstants.PREF_BORDER_COLOR, AppConstants.DEFAULT_BORDER_COLOR);
                showColorPickDialog(color);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onOperationClick(int index) {
        IOperation op = curOps.get(index);
        // Effect and frame cases only store the choice and fall through to the shared update,
        // which sends both current picks to the surface together.
        switch (curOpType) {
            case OP_TYPE_EFFECT:
                curEffect = op;
                break;
            case OP_TYPE_FRAME:
                curFrame = op;
                break;
            case OP_TYPE_RESOLUTION:
                // Resolution changes only the aspect ratio and returns early, so the effect and
                // frame pair is not sent again.
                updateSelectedOp(index);
                float whRatio = ((IResolution) op).getWHRatio();
                SurfaceUtils.adjustResolution(activity, surfaceView, whRatio);
                return;
            default:
                break;
        }
        updateSelectedOp(index);
        updateOperations();
    }

    @Override
    protected void colorChanged(int color) {
        super.colorChanged(color);
    }

    @Override
    protected void sbProgressChanged(float percent) {
        surfaceView.setSplitV(percent);
        // Storing the split value alone does not redraw; requestRender forces a new frame.
        surfaceView.requestRender();
    }

    public void onPause() {
        surfaceView.onPause();
    }

    public void onResume() {
        surfaceView.onResume();
    }

    public void trackballClicked() {
        surfaceView.trackballClicked();
    }

    @Override
    protected List<IOperation> loadMenus() {
        return SurfaceUtils.loadMenus();
    }

    public boolean onBackPressed() {
    	boolean doExit = false;
        // Three outcomes: an open operation panel is closed; otherwise an active sub-helper is
        // asked to leave, and if onLeave returns false, control and the menu go back to this
        // helper; only when this helper already owns the menu is true returned.
        if (curOpType != OP_TYPE_EMPTY) {   
            resetToHome();
        } else {
        	if(curPartHelper != this) {
        		if(!curPartHelper.onLeave()) {
        			curPartHelper = this;
        			curPartHelper.showMenu(null);
        		}
        	} else doExit = true;
        }
        
        return doExit;
    }

    @Override
    public void onImageReady(Bitmap b) {
        if (b != null) {
            try {
                // The bitmap is written first; if that throws, none of the steps below run.
                AppUtils.getInstance().copyImageToFile(b, outputFile);

                // In screenshot mode, step through every operation and save each result
                if (screenShotMode) {
                    // Example: with five entries in curOps, the first capture goes to the original
                    // outputFile, and the next four go to files named 1 to 4 plus JPEG_FILE_SUFFIX
                    // in the root folder; at index 5 the loop ends and the normal finish below
                    // runs.
                    curEffectIndex++;
                    if (curEffectIndex < curOps.size()) {
                        outputFile = new File(AppUtils.getInstance().getRootFolder(), curEffectIndex + AppConstants.JPEG_FILE_SUFFIX);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Selecting the next operation and saving again happens on the UI
                                // thread; passing true keeps goingToFinish set for the last pass.
                                onOperationClick(curEffectIndex);
                                saveEdit(true);
                            }
                        });
                        return;
                    }
                }
                // Every successful save that is not a screenshot step clears the panel first, even
                // when the activity is about to finish.
                resetToHome();
                
                if (goingToFinish) {
                	// The gallery opens only when doneToFinish is false; in both cases the caller
                	// gets outputFile back with RESULT_OK.
                	if(!doneToFinish) goGallery();
                    goingToFinish = false;
                    Intent returnIntent = new Intent();
    				returnIntent.putExtra(AppConstants.INTENT_FILE, outputFile);
    			    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish(); 
                }
            } catch (final IOException e) {
                e.printStackTrace();
                // The busy layer goes and the user is told, since nothing was saved.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        hideBusyLayer();
                        AppUtils.showToast(activity, "Error: " + e.getMessage());
                    }});
            }
        }
    }

    protected void goGallery() {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(AppConstants.INTENT_FILE, outputFile);
        activity.startActivity(intent);
    }

    @Override
    public void onImageModified(boolean isModified) {
        activity.runOnUiThread(new Runnable() {
			public void run() {
		        View actionBar = activity.getActionBarView();
		        actionBar.findViewById(R.id.action_cancel).setVisibility(View.VISIBLE);
		        actionBar.findViewById(R.id.action_done).setVisibility(View.VISIBLE);
			}});
    }

    @Override
    public void onSurfaceCreated() {
        // The busy layer stays up until onImagesLoaded hides it.
        showBusyLayer();
        // This runs each time the surface is created, so existing overlays are cleared before the
        // input files are added again.
        surfaceView.clearOverlays();
        surfaceView.addOverlays(inputFiles);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onViewReady() {
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				// The view starts with a width to height ratio of 1.0, and a later resolution pick
				// replaces it.
				SurfaceUtils.adjustResolution(PhotoEditorBaseHelper.this.activity,
						PhotoEditorBaseHelper.this.surfaceView, 1.0F);
			}});
    }

    @Override
    public void onRecordChange(boolean isRecording) {
    }

    @Override
    protected void onTextAdded(String line) {
        // The line is kept in texts and also drawn as an overlay on the surface.
        texts.add(line);
        surfaceView.addTextOverlay(line);
    }

    @Override
    public void onImagesLoaded() {
        hideBusyLayer();
    }
    
    @Override
    	public void onOverlaySelect(Overlay overlay) {
    		// A null selection is ignored; a text overlay goes to partTextHelper and any other
    		// overlay to this helper.
    		if(overlay != null) {
    			PartHelper newPhelper;
        		if (overlay instanceof TextOverlay) newPhelper = partTextHelper;
        		else newPhelper = this;
        		newPhelper.dismissViewModal();
        		if (curPartHelper != newPhelper) {
        			// Here the result of onLeave is ignored, unlike in onBackPressed, so the
        			// switch to the new helper always happens.
        			if(curPartHelper != null) curPartHelper.onLeave();
        			curPartHelper = newPhelper;
        			curPartHelper.showMenu(overlay);
        		}
    		}
    	}
    
    @Override
    	public void showMenu(Overlay overlay) {
    		// The overlay argument goes unused; the selection is cleared and the top-level menu
    		// list is shown again.
    		selectedOverlay = null;
    		curOps = menus;
    		showMenuList();
    	}
       
}
