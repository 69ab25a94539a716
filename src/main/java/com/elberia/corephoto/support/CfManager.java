/*
 * Stores camera settings and generic typed values in the app's default SharedPreferences through
 * one process-wide instance. A single Editor is created in the constructor and reused. Each setter
 * puts one value and calls commit, so the write reaches storage before the setter returns. Getters
 * return the given default, or a fixed one, when a key has never been written.
 */
package com.elberia.corephoto.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Singleton over default SharedPreferences; getInstance returns null before init.
 */
public class CfManager {
    private static final String PREF_CAMERA_ID = "PREF_CAMERA_ID";
    private static final String PREF_CAMERA_FLASH_MODE = "PREF_CAMERA_FOCUS_MODE";
    private static final String PREF_CAMERA_SELF_TIMER = "PREF_CAMERA_SELF_TIMER";
    private static CfManager instance;
    private Context ctx;
    /**
     * The Editor is shared by every setter; commit writes synchronously and blocks the calling
     * thread until storage is updated.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPref;

    /**
     * Only the first Context passed in is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static CfManager init(Context ctx) {
        if (instance == null) {

            synchronized (CfManager.class) {
                if (instance == null) {
                    instance = new CfManager(ctx);
                }
            }
        }

        return instance;
    }

    public static CfManager getInstance() {
        return instance;
    }

    private CfManager(Context ctx) {
        this.ctx = ctx;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this.ctx);
        editor = sharedPref.edit();
    }

    /**
     * Defaults to 0. CameraUtils.switchCamera toggles this value between 0 and 1 and writes back
     * whichever camera it managed to open.
     */
    public int getCameraId() {
        return sharedPref.getInt(PREF_CAMERA_ID, 0);
    }

    public void setCameraId(int cameraId) {
        editor.putInt(PREF_CAMERA_ID, cameraId);
        editor.commit();
    }

    public void setCameraFlashMode(String flashMode) {
        editor.putString(PREF_CAMERA_FLASH_MODE, flashMode);
        editor.commit();
    }

    /**
     * Returns null until a flash mode has been stored, so callers must handle the unset case.
     */
    public String getCameraFlashMode() {
        return sharedPref.getString(PREF_CAMERA_FLASH_MODE, null);
    }

    public void setCameraSelfTimer(int secs) {
        editor.putInt(PREF_CAMERA_SELF_TIMER, secs);
        editor.commit();
    }

    public int getCameraSelfTimer() {
        return sharedPref.getInt(PREF_CAMERA_SELF_TIMER, 0);
    }

    /**
     * The overloads are chosen by the default value's type. Reading a key that was stored with
     * another type throws ClassCastException from SharedPreferences.
     */
    public int getPrefValue(String key, int defaultValue){
        return sharedPref.getInt(key,defaultValue);
    }

    public void setPrefValue(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }

    public float getPrefValue(String key, float defaultValue){
        return sharedPref.getFloat(key, defaultValue);
    }

    public void setPrefValue(String key, float value){
        editor.putFloat(key, value);
        editor.commit();
    }

    public boolean getPrefValue(String key, boolean defaultValue){
        return sharedPref.getBoolean(key, defaultValue);
    }

    public void setPrefValue(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }
}
