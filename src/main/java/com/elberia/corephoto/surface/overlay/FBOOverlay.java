/*
 * Draws an overlay with the parent's rendering path but the FBO fragment shader, and builds its
 * own transform from the overlay's centre, angle and scale.
 */
package com.elberia.corephoto.surface.overlay;

import android.opengl.Matrix;

import com.elberia.corephoto.support.OpenGLESConstants;

public class FBOOverlay extends OpenGLOverlay {


    public FBOOverlay(String imagePath, int imgSrc, int displayWidth, int displayHeight, int textureId, int drawMode) {
        super(imagePath, imgSrc, displayWidth, displayHeight, textureId, drawMode);

    }

    public void resetPos() {
        firstLoad = true;
        super.initPos();
    }

    @Override
    protected void updateMVMatrix() {
        Matrix.setIdentityM(mTRSMatrix, 0);

        // 平移
        if (enableTranslate) {
            // Pixel offsets become clip-space units: centerX 100 on a 400 px wide display shifts
            // the quad by 2*100/400 = 0.5.
            Matrix.translateM(mTRSMatrix, 0, 2 * centerX / (float) displayWidth, 2 * centerY / (float) displayHeight, 0);
        }

        // 旋转
        if (enableRotate) {
            // angle is in radians and is turned into degrees about -z with a half-turn offset, so
            // angle 0 gives 180 degrees.
            Matrix.setRotateM(mRotationMatrix, 0, (float) (180.0 - angle * 180.0f / Math.PI), 0.0f, 0.0f, -1.0f);
            // multiplyMM may not write into one of its own inputs, so the left operand is copied
            // first.
            mTempMatrix = mTRSMatrix.clone();
            Matrix.multiplyMM(mTRSMatrix, 0, mTempMatrix, 0, mRotationMatrix, 0);
        }

        // 缩放
        if (enableScale) {
            Matrix.scaleM(mTRSMatrix, 0, scaleX * widthRatio, scaleY * heightRatio, 1);
        }
    }

    @Override
    protected String getFragmentShader() {
        return OpenGLESConstants.SHADER_FBO_FRAG_TEMPLATE;
    }

}
