/*
 * Draws a mask over the full quad that stays transparent except in its four corners, where it is
 * opaque beyond a rounded arc, leaving a rounded-rectangle window. The opaque part is a flat color
 * or, when color mode is off, the texture in unit 0 tiled twice along each axis. w, h and radius
 * set the size of the corners.
 */
package com.elberia.corephoto.surface.overlay.collage;

import android.opengl.GLES20;

import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

public class MaskOverlay extends OpenGLOverlay {

    /**
     * A fragment lies in a corner box when |s-0.5| > 0.5-radius*w and |t-0.5| > 0.5-radius*h; cx
     * and cy give that corner's arc centre, and dividing by w and h makes the arc a circle of size
     * radius. Example: with w = h = 0.1 and radius 1, the corner with s and t below 0.5 has its
     * centre at (0.1, 0.1), so (0, 0) lies about 1.41 away and is opaque.
     */
    private static final String SHADER_EDIT_FRAG = "precision mediump float;\n" + //
            " varying vec2 textureCoordinate;\n" + //
            " uniform sampler2D inputImageTexture;\n" + //
            " uniform vec3 color;\n" + //
            " uniform float split;\n" + //
            " uniform float w;\n" + //
            " uniform float h;\n" + //
            " uniform float radius;\n" + //
            " void main() { \n" + //
            " float s=textureCoordinate.s; \n" + //
            " float t=textureCoordinate.t; \n" + //
            " float alpha=0.0;" + //
            "   if(abs(s-0.5)>(0.5-radius*w) && abs(t-0.5)>(0.5-radius*h)){\n" + //
            "   float cx, cy;\n" +
            "   if(s<0.5){cx=radius*w;}else{cx=1.0-radius*w;}\n" +
            "   if(t<0.5){cy=radius*h;}else{cy=1.0-radius*h;}\n" +
            "   if(length(vec2((s-cx)/w, (t-cy)/h))>radius){alpha=1.0;}\n" +
            " }\n" +
            " vec3 texel=color;\n" +
            " if(split>0.5){texel=texture2D(inputImageTexture, fract(textureCoordinate*2.0)).rgb;}\n" + //
            "  gl_FragColor = vec4(texel, alpha);\n" + //
            "}\n";

    private float r, g, b;
    private float split;
    private float w;
    private float h;
    private float radius;


    public void setRadius(float radius) {
        this.radius = radius;
    }

    public MaskOverlay() {
        super("", -1, 0, 0);

        this.enableTranslate = false;
        this.enableRotate = false;
        this.enableScale = false;
    }

    /**
     * split is the inverse of isColor: true gives 0, which selects the flat color.
     */
    public void setIsColor(boolean isColor){
        if(isColor == true){
            this.split = 0;
        }else{
            this.split =1;
        }
    }

    public void setColor(float r, float g, float b){
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public void setWH(float w, float h){
        this.w = w;
        this.h = h;
    }

    @Override
    protected void updateParams() {
        GLES20.glUniform3f(GLES20.glGetUniformLocation(mProgram, "color"), r, g, b);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "split"), split);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "w"), w);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "h"), h);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "radius"), radius);
        // Sets only this shader's uniforms, skipping the base operation textures and other
        // uniforms, and samples unit 0.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture"), 0);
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
