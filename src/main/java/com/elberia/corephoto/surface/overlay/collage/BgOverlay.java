/*
 * Fills the display with a fixed quad that is light gray or, when pattern mode is on, the texture
 * in unit 0 tiled four times along each axis; load and unload do nothing.
 */
package com.elberia.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

public class BgOverlay extends OpenGLOverlay {

    /**
     * fract(textureCoordinate*4.0) repeats the texture, so coordinate 0.3 samples at 1.2 minus 1,
     * that is 0.2.
     */
    protected static String SHADER_EDIT_FRAG = "" + "precision mediump float;\n" + //
            " varying vec2 textureCoordinate;\n" + //
            " uniform float isPatternF;\n" +
            " uniform sampler2D inputImageTexture;\n" + //
            " void main() { \n" + //
            "  if(isPatternF>0.5){gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate*4.0));}else{gl_FragColor =vec4(0.8,0.8,0.8,1.0);}\n" + //
            "}\n";

    private float isPatternF;

    public BgOverlay() {
        super("", -1, 0, 0);

        // 禁止滑动变换
        this.enableTranslate = false;
        // 禁止旋转变换
        this.enableRotate = false;
        // 禁止尺寸变换
        this.enableScale = false;
    }

    @Override
    protected void updateParams() {
        super.updateParams();
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "isPatternF"), isPatternF);
        // This runs after super.updateParams and replaces its inputImageTexture value with unit 0.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture"), 0);
    }

    /**
     * The flag is stored as a float because the shader tests it against 0.5.
     */
    public void setIsPattern(boolean isPattern) {
        if (isPattern == true){
            this.isPatternF = 1;
        }else{
            this.isPatternF = 0;
        }
    }

    @Override
    public void load() {

    }

    @Override
    public void unload() {
    }

    @Override
    protected String getFragmentShader() {
        return SHADER_EDIT_FRAG;
    }
}
