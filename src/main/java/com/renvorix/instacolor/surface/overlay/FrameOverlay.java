/*
 * Draws a texture unchanged as a fixed overlay: the fragment shader copies each sample from
 * inputImageTexture, and updateParams only sets that sampler uniform to textureId.
 */
package com.renvorix.instacolor.surface.overlay;

import android.opengl.GLES20;

import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

public class FrameOverlay extends OpenGLOverlay {
    protected static String SHADER_EDIT_FRAG= "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +

            " void main() { \n" +
            "\t\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}\n";


    public FrameOverlay(int textureId) {
        super(null, 0, 0, textureId);
        // All three transform flags on the base overlay are cleared. The base also receives a null
        // first argument and a display size of zero.
        enableTranslate=false;
        enableRotate=false;
        enableScale=false;
    }
    @Override
    protected void updateParams() {
        //Bind the result texture, if expect another effect piece, it should be the later bind
        int samplerOldTex = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
        GLES20.glUniform1i(samplerOldTex, textureId);

    }

    @Override
    protected String getFragmentShader() {
        return SHADER_EDIT_FRAG;
    }

}
