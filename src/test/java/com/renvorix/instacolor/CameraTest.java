/*
 * Robolectric tests that drive the camera screen through its buttons and option lists, then check
 * what it saves, starts or hands back. Each test opens the screen through open, which runs the
 * full lifecycle and then drains the main looper, so work posted at start-up is done before any
 * assertion. Values such as the timer, flash mode and shake switch are read and written through
 * the CfManager singleton, so a value a test sets carries into the screen's next action. Setup
 * registers camera 0 and an accelerometer, giving the screen a camera to open and shake a sensor
 * to read.
 */
package com.renvorix.instacolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.SettingsActivity;
import com.elberia.corephoto.support.CameraUtils;
import com.elberia.corephoto.support.CfManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Kept so shake can look up the registered accelerometer and send readings to the listeners
     * the screen registered on this manager.
     */
    private SensorManager sensors;

    @Before
    public void device() {
        // Camera 0 must exist before any activity is built or Camera.open(0) is called below; it
        // uses a default CameraInfo.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // This is the sensor that shake later fetches with getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * A null intent gives a plain launch; setup runs create through visible, and the idle runs
     * tasks the screen queued while starting.
     */
    private static CameraBaseActivity open(Intent intent) {
        CameraBaseActivity camera = Robolectric.buildActivity(CameraBaseActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return camera;
    }

    /**
     * Takes a photo as a user would and returns the new file in the photo folder.
     */
    private static File capture(CameraBaseActivity camera) {
        camera.findViewById(R.id.camera_capture_ib).performClick();
        // The shadow camera never completes focus on its own, so the test reports a successful
        // focus; idling then lets the save finish.
        shadowOf(camera.getCamera()).invokeAutoFocusCallback(true, camera.getCamera());
        shadowOf(getMainLooper()).idle();
        // Takes the first entry, so this relies on the folder holding just the one new shot, since
        // listFiles gives no order.
        return Photos.rootFolder(camera).listFiles()[0];
    }

    @Test
    public void captureSavesAPhotoAndOpensTheGallery() {
        CameraBaseActivity camera = open(null);
        // A plain launch should already be previewing once it opens.
        assertTrue(shadowOf(camera.getCamera()).isPreviewing());
        File shot = capture(camera);
        // Decoding to a non-null bitmap shows the file is a readable image, not merely an existing
        // file.
        assertNotNull(BitmapFactory.decodeFile(shot.getPath()));

        // After a plain capture the screen starts the gallery with the saved file and closes
        // itself.
        Intent gallery = shadowOf(camera).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(shot, gallery.getSerializableExtra("INTENT_FILE"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void captureForACollageReturnsTheFile() {
        CameraBaseActivity camera = open(new Intent().putExtra("INTENT_CAMERA_FOR_COLLAGE", true));
        // In collage mode the camera_r1_btn view is hidden but keeps its space.
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.camera_r1_btn).getVisibility());
        File shot = capture(camera);

        // In collage mode the shot goes back as the result, and no other screen is started.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(shot, shadowOf(camera).getResultIntent().getSerializableExtra("INTENT_FILE"));
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void captureThatCannotBeSavedFreesTheScreen() throws Exception {
        CameraBaseActivity camera = open(null);
        File root = Photos.rootFolder(camera);
        // The photo folder takes no new file, as full or read-only storage would.
        root.delete();
        // The folder becomes a symbolic link to /proc/self, where the process cannot create files,
        // so the save fails with a real file error. Creating the link needs a host file system
        // that supports symbolic links.
        Files.createSymbolicLink(root.toPath(), Paths.get("/proc/self"));
        // These are the same steps as capture, written out because capture would index into an
        // empty folder listing here.
        camera.findViewById(R.id.camera_capture_ib).performClick();
        shadowOf(camera.getCamera()).invokeAutoFocusCallback(true, camera.getCamera());
        shadowOf(getMainLooper()).idle();

        // On failure the progress view is hidden again, a toast explains, and the screen stays
        // open for another try.
        assertEquals(View.GONE, camera.findViewById(R.id.process_tv).getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }

    /** A device whose front camera is busy. */
    @Implements(Camera.class)
    public static class BusyFrontCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Only camera 1 fails, with the RuntimeException that Camera.open throws when it
            // cannot connect; other ids go to the stock shadow, so camera 0 still opens.
            if (cameraId == 1) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open(cameraId);
        }
    }

    @Test
    @Config(shadows = BusyFrontCamera.class)
    public void switchKeepsTheCameraWhenTheOtherIsBusy() {
        // Adding camera 1 here, after setup has added camera 0, gives the screen a second camera
        // to try.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        CameraBaseActivity camera = open(null);
        camera.findViewById(R.id.camera_switch_btn).performClick();
        shadowOf(getMainLooper()).idle();

        // After the failed switch the screen still holds a previewing camera, and the stored
        // camera id stays 0 rather than the busy one.
        assertNotNull(camera.getCamera());
        assertTrue(shadowOf(camera.getCamera()).isPreviewing());
        assertEquals(0, CfManager.getInstance().getCameraId());
    }

    @Test
    public void menuOpensTheSettings() {
        CameraBaseActivity camera = open(null);
        camera.findViewById(R.id.camera_menu_btn).performClick();
        ListView menu = camera.findViewById(R.id.options_lv);
        // Row 0 of the menu list is expected to be the settings entry.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent settings = shadowOf(camera).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Robolectric only records the started intent, so the test builds SettingsActivity from it
        // by hand.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        CheckBoxPreference shake = (CheckBoxPreference) screen.findPreference("PREF_SHAKE_RANDOM");
        CheckBoxPreference show = (CheckBoxPreference) screen.findPreference("PREF_SHOW_AFTER_CAPTURE");
        assertEquals(screen.getString(R.string.pref_shake_random), shake.getTitle().toString());
        assertEquals(screen.getString(R.string.pref_show_after_capture_summary), show.getSummary().toString());
        // With nothing stored, show-after-capture starts checked.
        assertTrue(show.isChecked());
    }

    @Test
    public void listsStoreResolutionTimerAndEffect() {
        CameraBaseActivity camera = open(null);
        camera.findViewById(R.id.camera_resolution_btn).performClick();
        ListView list = camera.findViewById(R.id.options_lv);
        // With nothing stored, the resolution list opens with row 1 checked.
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(list.getChildAt(3), 3, 3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, CfManager.getInstance().getPrefValue("PREF_RESOLUTION_INDEX", 0));
        View preview = camera.getSurfaceView();
        // After row 3 is chosen the preview takes a 16:9 shape; the 0.01 margin allows for the
        // view's whole-pixel size.
        assertEquals(16 / 9f, preview.getWidth() / (float) preview.getHeight(), 0.01);

        CfManager.getInstance().setCameraSelfTimer(5);
        camera.findViewById(R.id.self_timer_btn).performClick();
        list = camera.findViewById(R.id.options_lv);
        // A stored timer of 5 is shown as row 2 of the timer list.
        assertEquals(2, list.getCheckedItemPosition());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(0, CfManager.getInstance().getCameraSelfTimer());
        // Row 0 turns the timer off, stored as 0, and the button switches to the off icon.
        assertEquals(R.drawable.btn_timer_off, shadowOf(((ImageButton) camera.findViewById(R.id.self_timer_btn)).getDrawable()).getCreatedFromResId());

        camera.findViewById(R.id.camera_effect_btn).performClick();
        list = camera.findViewById(R.id.options_lv);
        // Seven effect rows; choosing row 2 stores effect id 2, so rows match ids by position.
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(2, CfManager.getInstance().getPrefValue("PREF_EFFECT_ID", 0));
    }

    @Test
    public void flashIconFollowsTheMode() {
        CameraBaseActivity camera = open(null);
        ImageButton flash = camera.findViewById(R.id.flash_mode_btn);
        String[] modes = { Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF };
        int[] icons = { R.drawable.btn_flash_auto, R.drawable.btn_flash_on, R.drawable.btn_flash_torch, R.drawable.btn_flash_off };
        for (int i = 0; i < modes.length; i++) {
            CfManager.getInstance().setCameraFlashMode(modes[i]);
            // updateCameraBtns is called directly, so the icon follows the stored mode without the
            // camera taking part.
            camera.updateCameraBtns();
            assertEquals(icons[i], shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
        // Any mode outside these four, such as red-eye, falls back to the off icon.
        CfManager.getInstance().setCameraFlashMode("red-eye");
        camera.updateCameraBtns();
        assertEquals(R.drawable.btn_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aHardShakePicksRandomOperations() {
        CameraBaseActivity camera = open(null);
        // The frame list is opened first so there is something for a shake to close; options_lv
        // stays present until a hard shake picks random operations.
        camera.findViewById(R.id.camera_frame_btn).performClick();
        // A jump of 1 above gravity is too weak to count, so the list stays.
        shake(1f);
        assertNotNull(camera.findViewById(R.id.options_lv));
        // A jump of 8 counts, and the list is gone.
        shake(8f);
        assertNull(camera.findViewById(R.id.options_lv));

        // With the shake switch off, even a jump of 20 changes nothing.
        CfManager.getInstance().setPrefValue("PREF_SHAKE_RANDOM", false);
        camera.findViewById(R.id.camera_frame_btn).performClick();
        shake(20f);
        assertNotNull(camera.findViewById(R.id.options_lv));
    }

    /** One accelerometer reading this far above gravity, then one at rest. */
    private void shake(float jump) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        float[] values = { 0, 0, SensorManager.GRAVITY_EARTH + jump };
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build());
        // The second reading, at plain gravity, leaves the sensor at rest, so each shake call
        // starts from the same state.
        values = new float[] { 0, 0, SensorManager.GRAVITY_EARTH };
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build());
    }

    @Test
    public void perfectPreviewSizeIsTheNearest() {
        // The opened camera only serves as the outer instance that the inner class Camera.Size
        // needs to be built.
        Camera camera = Camera.open(0);
        Camera.Size small = camera.new Size(320, 240);
        Camera.Size medium = camera.new Size(640, 480);
        Camera.Size wide = camera.new Size(1280, 720);
        // For a 700x500 target 640x480 is nearest; for 1200x700 it is 1280x720.
        assertEquals(medium, CameraUtils.getPerfectPreviewSize(Arrays.asList(small, medium, wide), 700, 500));
        assertEquals(wide, CameraUtils.getPerfectPreviewSize(Arrays.asList(small, medium, wide), 1200, 700));
        Camera.Size twin = camera.new Size(320, 240);
        // For two equal sizes the first listed wins. The check is by identity, because Camera.Size
        // equality compares only width and height.
        assertEquals(small, CameraUtils.getPerfectPreviewSize(Arrays.asList(small, twin), 320, 240));
        assertFalse(small == twin);
    }
}
