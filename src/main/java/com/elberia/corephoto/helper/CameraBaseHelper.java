/*
 * Drives the camera screen: it keeps the current effect and frame chosen from lists loaded at
 * start-up, answers button presses and runs capture. A capture goes through startTakePicture, an
 * optional one-second countdown from the timer in CameraUIHelper, and autofocus, then a surface
 * capture request. The surface reports back through the GLSVListener callback onImageReady, which
 * saves the rotated image and then closes or moves on. Choices of effect, frame, flash, self-timer
 * and resolution are kept in CfManager preferences and read back when the screen is built again.
 */
package com.elberia.corephoto.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.SettingsActivity;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.CameraUtils;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraBaseHelper extends CameraUIHelper implements GLSVListener{

	protected static final String TAG = "CameraBaseHelper";

	protected CameraBaseActivity activity;
	
	protected boolean cameraForCollage;

	public CameraBaseHelper(CameraBaseActivity activity) {
		super(activity);
		
		this.activity = activity;
		
		this.operationsLl = (ViewGroup) activity.findViewById(R.id.center_rl);
		this.viewStack = new ArrayList<>();

		this.effects = SurfaceUtils.loadEffects();
		this.frames = SurfaceUtils.loadFrames(AppConstants.DEFAULT_FRAME_COUNT);

		// The saved preference is a list position, as stored by onOperationClick, so it must fall
		// within the loaded list. 0 is the default.
		this.curEffect = effects.get(CfManager.getInstance().getPrefValue(AppConstants.PREF_EFFECT_ID, 0));
		this.curFrame  = frames.get(CfManager.getInstance().getPrefValue(AppConstants.PREF_FRAME_ID, 0));
		
		// In collage mode the screen is launched to return one photo, and camera_r1_btn is hidden.
		if(activity.getIntent() != null && activity.getIntent().getExtras() != null){
			cameraForCollage = activity.getIntent().getExtras().getBoolean(AppConstants.INTENT_CAMERA_FOR_COLLAGE);
			if(cameraForCollage){
				activity.findViewById(R.id.camera_r1_btn).setVisibility(View.INVISIBLE);
			}
		}
	}

	/********************************************************** Camera modes **********************************************************/
	protected List<IOperation> effects;
	/**
	 * Positions in these lists are the ids saved under PREF_EFFECT_ID and PREF_FRAME_ID.
	 */
	protected List<IOperation> frames;
	
	protected IOperation curEffect;
	protected IOperation curFrame;

	/********************************************************* Screen transition ******************************************************/
	protected void goGallery(File file) {
		Intent intent = new Intent(activity, GalleryActivity.class);
		intent.putExtra(AppConstants.INTENT_FILE, file);
		activity.startActivity(intent);
	}

	protected void goSettings() {
		Intent intent = new Intent(activity, SettingsActivity.class);
		activity.startActivity(intent);
	}

	/********************************************************* Public methods *********************************************************/
	public void onBtnClick(int btnId) {
		if (btnId == R.id.camera_switch_btn) {// Switch camera
			CameraUtils.switchCamera(activity);
		} else if (btnId == R.id.camera_capture_ib) {// Take picture
			startTakePicture();
		} else if (btnId == R.id.flash_mode_btn) {//Flash modes
			showFlashModes();
		} else if (btnId == R.id.camera_resolution_btn){//Resolutions
			showResolutions();
		} else if (btnId == R.id.self_timer_btn){//Self timer mode
			showSelfTimer();
		} else if (btnId == R.id.camera_random_btn){//Random configs
			randomOperations();
		} else if (btnId == R.id.camera_menu_btn) {//Menu
			showConfigMenu();
		} else if (btnId == R.id.camera_effect_btn) {
			// curOpIndex marks the current choice in the list shown. indexOf gives -1 if the
			// current operation is not in that list.
			curOpIndex = effects.indexOf(curEffect);
			curOps = effects;
			showOperationVList(OP_TYPE_EFFECT);
		} else if (btnId == R.id.camera_frame_btn) {
			curOpIndex = frames.indexOf(curFrame);
			curOps = frames;
			showOperationVList(OP_TYPE_FRAME);
		}
	}

	/********************************************************* Operation methods ******************************************************/
	public void randomOperations() {
		// Any open modal is closed before both effect and frame are replaced by random picks. The
		// random picks are not written to preferences.
		dismissViewModal();
		// Random an effect
		curEffect = getRandomOperation(effects);

		// Random a frame
		curFrame = getRandomOperation(frames);

		updateOperations();
	}

	public void updateOperations() {
		activity.getSurfaceView().setOperation(curEffect, curFrame);
	}

	public void startTakePicture() {
		dismissViewModal();
		
		// A self-timer of 0 captures at once. A value of 3, for example, shows the countdown and
		// captures after about three seconds.
		countDown = CfManager.getInstance().getCameraSelfTimer();

		if (countDown > 0) {
			showTimer();
		} else {
			takePicture();
		}
	}

	protected void takePicture() {
		try {
			// Capture runs in the autofocus callback whether or not focus succeeded. An exception
			// from the camera is only logged, and no capture happens then.
			activity.getCamera().autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean succ, Camera c) {
					capturePicture();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void capturePicture() {
		// The busy layer stays up until processImageReady hides it, on success, on failure or for
		// a null image.
		showBusyLayer();

		activity.getSurfaceView().requestToCapture();
	}

	@Override
	protected void runAtFixedRate() {
		// Timer ticks arrive on the Timer thread, so the text update and the capture are posted to
		// the UI thread. With countDown 3, the ticks at 0, 1 and 2 seconds show 3, 2 and 1, and
		// the tick at 3 seconds cancels the timer, hides the text and takes the picture.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (countDown > 0) {
					timerTv.setText(countDown + "");
					countDown--;
				} else{
					countDownTimer.cancel();
					timerTv.setVisibility(View.INVISIBLE);
					
					takePicture();
				}
			}
		});

	}
	
	private void showFlashModes(){
		try {
			Camera.Parameters camParams = activity.getCamera().getParameters();

			List<String> flashModes = camParams.getSupportedFlashModes();
			String selName = CfManager.getInstance().getCameraFlashMode();

			// curOpType is set before the list opens, so onConfigClick knows which setting a tap
			// refers to.
			curOpType = TYPE_FLASH_MODE;
			showConfigList(flashModes, selName, activity.getString(R.string.title_flash_mode));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onOperationClick(int position){
		IOperation op = curOps.get(position);

		// curOpType comes from showOperationVList, OP_TYPE_EFFECT for effects and OP_TYPE_FRAME
		// for frames.
		switch(curOpType){
		case OP_TYPE_EFFECT:
			curEffect = op;
			// The position, not the operation, is persisted, and the constructor reads it back as
			// a list index.
			CfManager.getInstance().setPrefValue(AppConstants.PREF_EFFECT_ID, position);
			break;
		case OP_TYPE_FRAME:
			curFrame = op;
			CfManager.getInstance().setPrefValue(AppConstants.PREF_FRAME_ID, position);
			break;
		}

		this.curOpIndex = position;
		// The adapter is refreshed so the list is redrawn with the new curOpIndex.
		if(opArrayAdapter != null){
			opArrayAdapter.notifyDataSetChanged();
		}

		updateOperations();
	}
	
	@Override
	protected void onConfigClick(int pos){
		String selName =  cfgArrayAdapter.getItem(pos);
		
		Camera camera = activity.getCamera();
		Camera.Parameters camParams = camera.getParameters();

		Log.d("CameraBaseHelper", "type:" + curOpType + " effect:" + selName);

		// Only the flash branch changes camParams. The timer and resolution branches still reach
		// setParameters, with the parameters as they were read.
		if(curOpType == TYPE_FLASH_MODE){
			CfManager.getInstance().setCameraFlashMode(selName);
			camParams.setFlashMode(selName);
			activity.updateCameraBtns();
			dismissViewModal();
		} else if(curOpType == TYPE_SELF_TIMER){
			// timerValues and timerNames are parallel arrays, so the tapped position in the names
			// list selects its numeric value.
			int timer = Integer.parseInt(timerValues[pos]);
			CfManager.getInstance().setCameraSelfTimer(timer);
			activity.updateCameraBtns();
			dismissViewModal();
		} else if(curOpType == TYPE_RESOLUTIONS){
			String resoStr = resoValues[pos];
			float whRatio = Float.parseFloat(resoStr);
			CfManager.getInstance().setPrefValue(AppConstants.PREF_RESOLUTION_INDEX, pos);
			SurfaceUtils.adjustResolution(activity, activity.getSurfaceView(), whRatio);
		} else if(curOpType == TYPE_MENUS){
			// Menu taps return early and never touch the camera parameters.
			onMenuClick(pos);
			return;
		}

		try {
			camera.setParameters(camParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onMenuClick(int position) {
		// menuList holds the single Settings entry.
		dismissViewModal();
		goSettings();
	}

	@SuppressWarnings("unchecked")
	public IOperation getRandomOperation(List<IOperation>... opsList) {
		IOperation selectedOp = null;
		if(opsList != null){
			if(opsList.length == 1){
				selectedOp = opsList[0].get((int) (Math.random() * opsList[0].size()));
			} else {
				List<IOperation> selectedOps = opsList[(int) (Math.random() * opsList.length)];
				selectedOp = selectedOps.get((int) (Math.random() * selectedOps.size()));
			}
		}

		return selectedOp;
	}

	/**************************************************** Capture listener interface ***************************************************/
	protected void processImageReady(Bitmap bitmap){
		// Called from the surface's capture callback, and all UI changes are posted with
		// runOnUiThread. A null bitmap only removes the busy layer.
		if(bitmap != null){
			File pictureFile = new File(AppUtils.getInstance().getRootFolder(), AppUtils.getTimeStamp() + AppConstants.JPEG_FILE_SUFFIX);

			try {
				// Rotate image according to the current orientation
				bitmap = AppUtils.getInstance().rotateImageIfRequired(bitmap, activity.getOrientation());

				AppUtils.getInstance().copyImageToFile(bitmap, pictureFile);

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideBusyLayer();
					}
				});
				
				// In collage mode the saved file goes back to the caller as the result. Otherwise,
				// with the show-after-capture preference set (default true), the camera closes and
				// the gallery opens on the photo. Without that preference the camera stays open.
				if(cameraForCollage){
					 Intent returnIntent = new Intent();
					 returnIntent.putExtra(AppConstants.INTENT_FILE, pictureFile);
					 activity.setResult(Activity.RESULT_OK, returnIntent);     
					 activity.finish();
				} else {
					boolean preview = CfManager.getInstance().getPrefValue(AppConstants.PREF_SHOW_AFTER_CAPTURE, true);
					if(preview){
						activity.finish();
						goGallery(pictureFile);
					}
				}
			} catch (final IOException e) {
				e.printStackTrace();
				// The screen is freed and the user told, since the photo was not saved.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideBusyLayer();
						AppUtils.showToast(activity, "Error: " + e.getMessage());
					}
				});
			}

		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hideBusyLayer();
				}
			});
		}
	}
	
	@Override
	public void onImagesLoaded() {
	}

	@Override
	public void onImageReady(Bitmap bitmap) {
		processImageReady(bitmap);
	}

	@Override
	public void onImageModified(boolean changed) {
		
	}
	
	@Override
	public void onOverlaySelect(Overlay img) {
	}

	@Override
	public void onSurfaceCreated() {
		// A new surface needs the current effect and frame applied again.
		updateOperations();	
	}
	
	@Override
	public void onViewReady() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Applies the saved resolution once the view is ready. The chosen resoValues entry
				// must parse with Float.parseFloat.
				int position = CfManager.getInstance().getPrefValue(AppConstants.PREF_RESOLUTION_INDEX, AppConstants.DEFAULT_RESOLUTION_INDEX);
				String resoStr = resoValues[position];

				float whRatio = Float.parseFloat(resoStr);
				SurfaceUtils.adjustResolution(activity, activity.getSurfaceView(), whRatio);
			}
		});
	}

	@Override
	public void onRecordChange(boolean recording) {
	}

	@Override
	public void onSurfaceChanged(int widthPixels, int heightPixels) {
	}
}
