package com.elberia.corephoto.support;

import android.hardware.Camera;

import com.elberia.corephoto.helper.holder.CameraBaseActivityHolder;
import com.elberia.corephoto.surface.CameraGLSV;

import java.util.List;

public class CameraUtils {
    public static Camera getCameraInstance(int cameraId) {
        Camera c = null;
        try {
            c = Camera.open(cameraId); // attempt to get a Camera instance
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c; // returns null if camera is unavailable
    }

    // release the camera for other applications
    public static void releaseCamera(Camera camera) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();        // release the camera for other applications
        }
    }

    /**
     * Detaches and pauses the surface before releasing the old camera so rendering never touches a
     * released instance; only ids 0 and 1 are toggled.
     */
    public static void switchCamera(CameraBaseActivityHolder activity) {
        Camera camera = activity.getCamera();
        CameraGLSV surfaceView = activity.getSurfaceView();
        activity.getZoomSb().setProgress(0);
        surfaceView.setCamera(null);

        surfaceView.onPause();
        releaseCamera(camera);

        int curCameraId = CfManager.getInstance().getCameraId();
        curCameraId = curCameraId == 0 ? 1 : 0;
        try {
            // getCameraInstance returns null instead of throwing; when the other camera cannot be
            // opened, the one just released is opened again and its id kept.
            camera = CameraUtils.getCameraInstance(curCameraId);
            if (camera == null) {
                curCameraId = curCameraId == 0 ? 1 : 0;
                camera = CameraUtils.getCameraInstance(curCameraId);
            }
            CfManager.getInstance().setCameraId(curCameraId);
            activity.setCamera(camera);
            surfaceView.setCamera(camera);
            surfaceView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the size nearest the target by squared distance over width and height; ties keep the
     * earlier entry. An empty list throws.
     */
    public static Camera.Size getPerfectPreviewSize(List<Camera.Size> sizes, int ctWidth, int ctHeight) {
        int w, h;
        int curMin = Integer.MAX_VALUE;
        int index = 0;
        int i = 0;
        for (Camera.Size size : sizes) {
            w = size.width;
            h = size.height;
            int s = (w - ctWidth) * (w - ctWidth) + (h - ctHeight) * (h - ctHeight);
            if (s < curMin) {
                curMin = s;
                index = i;
            }
            i++;
        }
        return sizes.get(index);
    }
}
