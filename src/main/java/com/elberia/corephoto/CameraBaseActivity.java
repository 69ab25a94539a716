/*
 * Runs the camera preview screen: it places a CameraGLSV into the preview layout, opens the
 * configured camera on each resume and releases it on each pause, and hands taps, button clicks
 * and back presses to a CameraBaseHelper. The helper is created before the surface view because it
 * becomes the view's listener. An accelerometer listener smooths changes in acceleration and asks
 * the helper for random operations when it detects a shake. An orientation listener keeps the
 * latest device angle for getOrientation. The zoom seek bar and the flash and timer buttons are
 * set up from the open camera's parameters and the stored CfManager settings.
 */
package com.elberia.corephoto;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.elberia.corephoto.helper.CameraBaseHelper;
import com.elberia.corephoto.helper.holder.CameraBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.CameraUtils;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.CameraGLSV;

public class CameraBaseActivity extends CameraBaseActivityHolder {
    private static final String TAG = "MainActivity";

    // Preview
    protected CameraGLSV mSurfaceView;
    protected Camera mCamera;
    private SeekBar zoomSb;
    private boolean isCameraBtnsInit;
    private OrientationEventListener orientationEventListener;
    private int orientation;

    protected CameraBaseHelper helper;

    private SensorManager mSensorManager;
    /**
     * mAccel is a decaying sum of changes in acceleration magnitude, while mAccelCurrent and
     * mAccelLast hold the latest two magnitudes in m/s².
     */
    private float mAccel;
    private float mAccelCurrent;
    private float mAccelLast;

    private final SensorEventListener mSensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent se) {
            // Readings are only processed while the shake preference is on, with true passed as
            // its default.
            if (CfManager.getInstance().getPrefValue(AppConstants.PREF_SHAKE_RANDOM, true)) {
                float x = se.values[0];
                float y = se.values[1];
                float z = se.values[2];
                mAccelLast = mAccelCurrent;
                mAccelCurrent = (float) Math.sqrt(x * x + y * y + z * z);
                float delta = mAccelCurrent - mAccelLast;
                // Each reading adds its change in magnitude to 90% of the previous total. Example:
                // at rest the magnitude stays near 9.81, so delta and mAccel stay near 0. A jolt
                // to 16 gives delta ≈ 6.19 and mAccel ≈ 6.19, which passes the threshold of 5 and
                // triggers randomOperations. Steady readings then shrink mAccel by 0.9 each time.
                mAccel = mAccel * 0.9f + delta;
                // Shake detected: apply random operations
                if (mAccel > 5) {
                    helper.randomOperations();
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    protected boolean doubleBackToExitPressedOnce;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);

        AppUtils.init(this);

        // createHelper must run before createSurfaceView, since the surface view registers helper
        // as its listener; in the other order that listener would be null.
        createHelper();

        // Create our Preview view and add it to the preview layout.

        createSurfaceView();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout centerRl = (RelativeLayout) findViewById(R.id.preview_rl);
        centerRl.addView(mSurfaceView, layoutParams);

        // A tap on the centre area first lets the helper close a modal view. Only when
        // dismissViewModal returns false does it start an autofocus with no callback, and any
        // exception from the camera is printed instead of thrown.
        findViewById(R.id.center_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!helper.dismissViewModal()){
                    if (mCamera != null) {
                        try{
                            mCamera.autoFocus(null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

        // The listener only records the latest angle, in degrees or ORIENTATION_UNKNOWN. It is
        // enabled in onResume and disabled in onPause.
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                CameraBaseActivity.this.orientation = orientation;
            }
        };
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        mAccel = 0.00f;
        // Both magnitudes start at standard gravity, so the first reading of a phone at rest gives
        // a delta near zero instead of about 9.81, which would pass the shake threshold at once.
        mAccelCurrent = SensorManager.GRAVITY_EARTH;
        mAccelLast = SensorManager.GRAVITY_EARTH;

        initAdv();
    }

    /**
     * Empty hook, run last in onCreate after the layout and preview are in place, for subclasses
     * to override.
     */
    protected void initAdv(){ }

    protected void createHelper(){
        helper = new CameraBaseHelper(this);
    }

    protected void createSurfaceView(){
        mSurfaceView = new CameraGLSV(this);
        mSurfaceView.setSurfaceViewListener(helper);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume Start");

        // Open the configured camera.
        mCamera = CameraUtils.getCameraInstance(CfManager.getInstance()
                .getCameraId());
        if (mCamera == null) {
            finish();
        }

        // isCameraBtnsInit only becomes true when a camera was open, so a resume without a camera
        // retries the setup on the next resume. Once setup has succeeded, onResume no longer
        // refreshes the flash and timer icons.
        if (!isCameraBtnsInit) {
            initCameraBtns();
        }

        mSurfaceView.setCamera(mCamera);
        mSurfaceView.onResume();

        orientationEventListener.enable();
        mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        Log.d(TAG, "onResume End");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause Start");

        orientationEventListener.disable();
        mSensorManager.unregisterListener(mSensorListener);
        // The view is detached before the camera is released. mCamera is then nulled, so the tap
        // and zoom handlers skip it while paused.
        mSurfaceView.setCamera(null);
        if (mCamera != null) {
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        }
        mSurfaceView.onPause();

        super.onPause();

        Log.d(TAG, "onPause End");
    }

    @Override
    public void onBackPressed() {
        // Back first lets the helper close a modal view; the default back handling runs only when
        // dismissViewModal returns false.
        if(!helper.dismissViewModal())
            super.onBackPressed();
    }

    public void onBtnClick(View v) {
        helper.onBtnClick(v.getId());

    }

    private void initCameraBtns(){
        if (mCamera != null) {
            zoomSb = (SeekBar) findViewById(R.id.camera_zoom_vsb);
            zoomSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mCamera != null) {
                        try {
                            Camera.Parameters params = mCamera.getParameters();
                            // progress is used directly as the zoom index. Failures from
                            // getParameters or setParameters are printed and ignored.
                            params.setZoom(progress);
                            mCamera.setParameters(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            Camera.Parameters params = mCamera.getParameters();
            // Controls the camera cannot use are hidden: flash when no flash modes are reported,
            // and the switch button when the device has fewer than two cameras.
            if (params.getSupportedFlashModes() == null) {
                findViewById(R.id.flash_mode_btn).setVisibility(View.GONE);
            }
            if (Camera.getNumberOfCameras() < 2) {
                findViewById(R.id.camera_switch_btn).setVisibility(View.GONE);
            }
            // The seek bar range 0..getMaxZoom matches the camera's zoom indices, so progress can
            // be passed to setZoom as it is.
            zoomSb.setMax(params.getMaxZoom());

            isCameraBtnsInit = true;
        }

        updateCameraBtns();

    }

    public void updateCameraBtns() {
        ImageButton flashIb = (ImageButton)findViewById(R.id.flash_mode_btn);
        String flashMode = CfManager.getInstance().getCameraFlashMode();
        // No stored mode shows the flash-off icon. A mode other than auto, off, on or torch leaves
        // the current icon unchanged.
        if (flashMode == null) {
            flashIb.setImageResource(R.drawable.btn_flash_off);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            flashIb.setImageResource(R.drawable.btn_flash_auto);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            flashIb.setImageResource(R.drawable.btn_flash_off);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
            flashIb.setImageResource(R.drawable.btn_flash_on);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            flashIb.setImageResource(R.drawable.btn_flash_torch);
        }

        ImageButton timerIb = (ImageButton)findViewById(R.id.self_timer_btn);
        int timer = CfManager.getInstance().getCameraSelfTimer();
        // Any timer above zero shows the on icon; zero or a negative value shows off.
        if (timer > 0) {
            timerIb.setImageResource(R.drawable.btn_timer_on);
        } else {
            timerIb.setImageResource(R.drawable.btn_timer_off);
        }
    }

    //------------------get & set--------------------------

    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    @Override
    public CameraGLSV getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public SeekBar getZoomSb() {
        return zoomSb;
    }
    public int getOrientation() {
        return orientation;
    }
}
