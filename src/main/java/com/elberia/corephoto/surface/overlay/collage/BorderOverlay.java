/*
 * Draws a red frame over the full quad: fragments within w of the left or right edge, or within h
 * of the top or bottom, in texture units, turn red and the rest are discarded.
 */
package com.elberia.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

public class BorderOverlay extends OpenGLOverlay {

    /**
     * With w at 0.05, any ds above 0.45 is red, which makes the outer 5% of each side red.
     */
    protected static String SHADER_EDIT_FRAG = "" + "precision mediump float;\n" + //
            " varying vec2 textureCoordinate;\n" + //
            " uniform float w;\n" + //
            " uniform float h;\n" + //
            " void main() { \n" + //
            "  float ds=abs(textureCoordinate.s-0.5);\n" + //
            "  float dt=abs(textureCoordinate.t-0.5);\n" + //
            "  if(ds>(0.5-w) || dt>(0.5-h)){gl_FragColor=vec4(1.0, 0.0, 0.0, 1.0); }else{discard;}" + //
            "}\n";

    private float w;
    private float h;

    public BorderOverlay() {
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
        // Sets only w and h and skips the base texture and sampler uniforms, since this shader
        // samples no texture.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "w"), w);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "h"), h);
    }

    public void setWH(float w, float h){
        this.w = w;
        this.h = h;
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
