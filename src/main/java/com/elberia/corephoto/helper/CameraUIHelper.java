/*
 * Base for the camera helper: it holds the setting lists read from resources and runs the
 * self-timer. Each show method sets curOpType, finds the current choice through CfManager and
 * opens a config list. The one-second Timer calls runAtFixedRate on its own thread. Here that
 * method is an empty hook that subclasses override.
 */
package com.elberia.corephoto.helper;

import android.view.View;
import android.widget.TextView;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CameraUIHelper extends UIHelper{

	/********************************************************* Operation types ******************************************************/
	protected final static int TYPE_FLASH_MODE = 21;
	protected final static int TYPE_SELF_TIMER = 22;
	protected final static int TYPE_RESOLUTIONS = 23;
	/**
	 * Menu taps reuse OP_TYPE_MENU from UIHelper rather than a new code.
	 */
	protected final static int TYPE_MENUS = OP_TYPE_MENU;

	/********************************************************** Countdown timer *****************************************************/
	protected String[] timerNames;
	protected String[] timerValues;

	private String[] resoNames;

	protected String[] resoValues;

	protected TextView timerTv;

	protected Timer countDownTimer;
	protected int countDown;

	public CameraUIHelper(EditorBaseActivityHolder activity){
		this.activity = activity;

		this.timerTv  = (TextView) activity.findViewById(R.id.camera_timer);

		// Each names array is shown to the user, and its values array is read at the same
		// position, so both must have the same length and order.
		this.timerNames = activity.getResources().getStringArray(R.array.timerNames);
		this.timerValues = activity.getResources().getStringArray(R.array.timerValues);
		this.resoNames = activity.getResources().getStringArray(R.array.resolutionNames);
		this.resoValues = activity.getResources().getStringArray(R.array.resolutionValues);
		this.menuNames  = activity.getResources().getStringArray(R.array.menuList);
	}

	protected void showResolutions(){
		curOpType = TYPE_RESOLUTIONS;

		int position = CfManager.getInstance().getPrefValue(AppConstants.PREF_RESOLUTION_INDEX, AppConstants.DEFAULT_RESOLUTION_INDEX);
		// The saved index must be valid for resoNames. Without a saved value,
		// DEFAULT_RESOLUTION_INDEX is used.
		String selName = resoNames[position];
		showConfigList(Arrays.asList(resoNames), selName, activity.getString(R.string.title_resolution));
	}

	protected void showSelfTimer(){
		curOpType = TYPE_SELF_TIMER;

		int selfTimer = CfManager.getInstance().getCameraSelfTimer();
		String selName;
		// The selected label is rebuilt from the seconds, so 5 gives "5s", and it marks an entry
		// only if timerNames holds that exact text. 0 maps to the first name.
		if(selfTimer == 0){
			selName = timerNames[0];
		} else {
			selName = selfTimer + "s";
		}
		List<String> timerNamesList = Arrays.asList(timerNames);
		showConfigList(timerNamesList, selName,  activity.getString(R.string.title_self_timer));
	}

	protected void showTimer() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				timerTv.setVisibility(View.VISIBLE);
			}
		});

		// Cancelling any earlier timer keeps a single countdown running. The new timer fires at
		// once and then every 1000 ms.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new Timer();
		countDownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				runAtFixedRate();
			}
		}, 0, 1000);
	}

	protected void runAtFixedRate(){}
}
