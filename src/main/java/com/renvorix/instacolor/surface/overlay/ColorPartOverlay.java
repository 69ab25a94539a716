/*
 * Tints one collage part with a single random colour. The constructor picks an opaque random RGB
 * colour, and setMixedColor turns it into three floats. updateParams uploads those floats as the
 * mixedColor uniform before the base PartOverlay sets its own parameters. The fragment shader
 * mixes 45% of that colour with 55% of the sampled texel and keeps the texel's alpha.
 * imageAttached always reports true.
 */
package com.renvorix.instacolor.surface.overlay;

import android.graphics.Color;
import android.opengl.GLES20;

import com.elberia.corephoto.support.OpenGLESConstants;
import com.elberia.corephoto.surface.overlay.collage.PartOverlay;

import java.util.Random;

public class ColorPartOverlay extends PartOverlay {
    /**
     * Each fragment reads the texture at (sX + s·fW, sY + t·fH), which maps the quad onto a
     * sub-rectangle of the texture. Those names, texel and alpha are declared by the inserted
     * OpenGLESConstants text. Example: mixedColor (1, 0, 0) over a texel (0.2, 0.4, 0.6) gives
     * (0.56, 0.22, 0.33).
     */
    public static String SHADER_EDIT_FRAG_TEMPLATE = "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform vec3 mixedColor; "
            +"const vec3 W = vec3(0.2125, 0.7154, 0.0721);"
            + OpenGLESConstants.HEADERS
            + OpenGLESConstants.SHADER_HEAD_PLACER +
            "vec3 RandomGradientCool() {\n" +
            "\n" +
            "    vec3 color;\n" +
            "\n" +
            "    vec3 purple = mixedColor;\n" +
            "    vec3 mint = mixedColor;\n" +
            "\n" +
            "    color.r = textureCoordinate.y * (purple.r - mint.r) + mint.r;\n" +
            "    color.g = textureCoordinate.x * (purple.g - mint.g) + mint.g;\n" +
            "    color.b = textureCoordinate.x * (purple.b - mint.b) + mint.b;\n" +
            "\n" +
            "    return color;\n" +
            "}\n"
            +"vec3 OvelayBlender(vec3 Color, vec3 filter){\n" +
            "    vec3 filterResult;\n" +
            "    float luminance = dot(filter, W);\n" +
            "\n" +
            "    if(luminance < 0.5)\n" +
            "        filterResult = 2. * filter * Color;\n" +
            "    else\n" +
            "        filterResult = 1. - (1. - (2. *(filter - 0.5)))*(1. - Color);\n" +
            "\n" +
            "    return filterResult;\n" +
            "}\n"+
            "void main() { \n" +
            "\tfloat coordX= sX+ textureCoordinate.s*fW;\n" +
            "\tfloat coordY= sY+ textureCoordinate.t*fH;\n" +
            " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n" +
            " alpha =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n"
            + OpenGLESConstants.SHADER_BODY_PLACER +
            " vec3 color=RandomGradientCool(); \n"+
            " color= mixedColor*0.45+texel*0.55; "+
            "gl_FragColor= vec4(color, alpha); \n" +
            "}\n";


    private float red, green, blue;

    public ColorPartOverlay(int displayWidth, int displayHeight, int imageWidth, int imageHeight, int textureId) {
        super(null, displayWidth, displayHeight, textureId);
        this.imageHeight=imageHeight;
        this.imageWidth=imageWidth;
        Random rnd = new Random();
        // Each channel is drawn uniformly from 0..255, with full alpha.
        int color=Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        // Masking with 0xFFFFFF drops the alpha byte and leaves only RGB.
        color=color&0xFFFFFF;
        setMixedColor(color);
    }




    @Override
    protected void updateParams() {
        // glUniform3f writes to the program in use, so this relies on mProgram being active when
        // updateParams runs.
        int sampleMixedColor = GLES20.glGetUniformLocation(mProgram, "mixedColor");
        GLES20.glUniform3f(sampleMixedColor, red, green, blue);
        super.updateParams();
    }

    public void setMixedColor(int curColor) {
        blue = curColor & 0xFF;
        green = ((curColor >> 8) & 0xFF);
        red = ((curColor >> 16) & 0xFF);
        // Division by 256 maps 0..255 onto 0..0.996, so a full channel of 255 becomes about 0.996.
        red = red / 256;
        green = green / 256;
        blue = blue / 256;
    }

    @Override
    public boolean imageAttached() {
        return true;
    }

    @Override
    protected String getFragmentShader() {
        return SHADER_EDIT_FRAG_TEMPLATE;
    }


}
