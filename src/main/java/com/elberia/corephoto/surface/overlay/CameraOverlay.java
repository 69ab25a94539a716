/*
 * Draws the camera image as a fixed quad that cannot be slid, turned or resized, with empty load
 * and unload; its fragment shader is the camera template with a front- or back-camera snippet put
 * into the placeholder.
 */
package com.elberia.corephoto.surface.overlay;

import android.hardware.Camera;

import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.support.OpenGLESConstants;

public class CameraOverlay extends OpenGLOverlay {

    public CameraOverlay() {
        super("", 2, 0, 0);

        // 禁止滑动变换
        this.enableTranslate = false;
        // 禁止旋转变换
        this.enableRotate = false;
        // 禁止尺寸变换
        this.enableScale = false;
    }

    @Override
    public void load() {

    }

    @Override
    public void unload() {
    }

    @Override
    protected String getFragmentShader() {
        String fragTempl = OpenGLESConstants.SHADER_CAMERA_FRAG_TEMPLATE;
        // The camera is read whenever the shader is built, which already happens in the base
        // constructor, so a later camera switch only shows once setOperations rebuilds the
        // program.
        if(CfManager.getInstance().getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT){
            fragTempl = fragTempl.replace(OpenGLESConstants.SHADER_PART_PLACER, OpenGLESConstants.SHADER_PART_FOR_FRONT_CAMERA);
        }else{
            fragTempl = fragTempl.replace(OpenGLESConstants.SHADER_PART_PLACER, OpenGLESConstants.SHADER_PART_FOR_BACK_CAMERA);
        }
        return fragTempl;
    }
}
