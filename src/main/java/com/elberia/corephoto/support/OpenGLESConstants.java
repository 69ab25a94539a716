/*
 * GLSL source templates for the editing, camera and framebuffer shaders. Each template holds
 * placeholder tokens that must be replaced with real GLSL before compiling. The head token is
 * replaced with declarations and the body token with code that may change the shared texel and
 * alpha values before gl_FragColor is written. The camera template also needs the part token
 * replaced by one of the two camera snippets, which declare coordX and coordY.
 */
package com.elberia.corephoto.support;

public class OpenGLESConstants {
    /**
     * The templates below copy these values and HEADERS when the class initializes, in declaration
     * order. Reassigning these fields later leaves the templates unchanged, and they must stay
     * declared above the templates.
     */
    public static String SHADER_HEAD_PLACER="{SHADER_HEAD_PLACER}";
    public static String SHADER_BODY_PLACER= "{SHADER_BODY_PLACER}";
    public static String SHADER_PART_PLACER = "{SHADER_PART_PLACER}";
    /**
     * Shared declarations: six extra samplers for the inserted snippets, the crop uniforms fW, fH,
     * sX and sY, and the globals texel and alpha that the body snippet may modify.
     */
    public static String HEADERS = " uniform sampler2D inputImageTexture1; //frame \n" +
                                     " uniform sampler2D inputImageTexture2; \n" +
                                     " uniform sampler2D inputImageTexture3; \n" +
                                     " uniform sampler2D inputImageTexture4; \n"+
                                    " uniform sampler2D inputImageTexture5; \n"+
                                    " uniform sampler2D inputImageTexture6; \n"+
                                     " uniform float fW;  //sample proportionally \n" +
                                     " uniform float fH; \n" +
                                     " uniform float sX; // start of x and y. \n" +
                                     " uniform float sY; \n" +
                                     " vec3 texel; \n" +
                                     " float alpha=1.0; \n";

    /**
     * Maps clip-space vPosition to texture coordinates with y flipped. For example, (-1, 1)
     * becomes (0, 0) and (1, -1) becomes (1, 1), so the top-left vertex samples the texture's
     * origin.
     */
    public static String SHADER_EDIT_VERT = "uniform mat4 uMVPMatrix; \n" +
                                            "attribute vec4 vPosition; \n"+
                                            "varying vec2 textureCoordinate; \n"+
                                            "void main() { \n"+
                                            " textureCoordinate=vec2((1.0+vPosition.x)/2.0, (1.0-vPosition.y)/2.0);\n"+
                                            "\tgl_Position = uMVPMatrix * vPosition; \n"+
                                            "}";

    /**
     * Samples a sub-rectangle: coordX is sX + s*fW. With sX 0.25 and fW 0.5, s = 0 reads 0.25 and
     * s = 1 reads 0.75, so only the middle half of the width is shown.
     */
    public static String SHADER_EDIT_FRAG_TEMPLATE = "precision mediump float;\n" +
                                                        " varying vec2 textureCoordinate;\n" +
                                                        " uniform sampler2D inputImageTexture;\n" + HEADERS +
                                                        SHADER_HEAD_PLACER +
                                                        "void main() { \n" +
                                                        "\tfloat coordX= sX+ textureCoordinate.s*fW;\n" +
                                                        "\tfloat coordY= sY+ textureCoordinate.t*fH;\n"+
                                                        " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n" +
                                                        " alpha =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n" +
                                                        SHADER_BODY_PLACER +
                                                        " gl_FragColor= vec4(texel, alpha); \n" +
                                                        "}\n";


    /**
     * The extension line must stay first for samplerExternalOES to compile. This template computes
     * no coordinates itself, so without a part snippet coordX and coordY are undeclared and
     * compilation fails.
     */
    public static final String SHADER_CAMERA_FRAG_TEMPLATE = "#extension GL_OES_EGL_image_external : require\n" +
                                                        " precision mediump float;\n" +
                                                        " varying vec2 textureCoordinate;\n" +
                                                        " uniform samplerExternalOES inputImageTexture;\n" + HEADERS +
                                                        SHADER_HEAD_PLACER +
                                                        "void main() { \n" +
                                                        SHADER_PART_PLACER+
                                                        " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n" +
                                                        " alpha =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n" +
                                                        SHADER_BODY_PLACER+
                                                        "  gl_FragColor= vec4(texel, alpha); \n" +
                                                        "}\n";

    /**
     * Mirrors horizontally by reading 1.0 - s and ignores the crop uniforms.
     */
    public static String SHADER_FBO_FRAG_TEMPLATE = "precision mediump float;\n" +
                                                        " varying vec2 textureCoordinate;\n" +
                                                        " uniform sampler2D inputImageTexture;\n" + HEADERS +
                                                        SHADER_HEAD_PLACER +
                                                        "void main() { \n" +
                "  texel = texture2D(inputImageTexture, vec2(1.0-textureCoordinate.s, textureCoordinate.t)).rgb;\n" +
                " alpha =  texture2D(inputImageTexture, vec2(1.0-textureCoordinate.s, textureCoordinate.t)).a;\n" +
                SHADER_BODY_PLACER+
                "  gl_FragColor= vec4(texel, alpha); \n" +
                "}\n";

    /**
     * Swaps the axes so the camera image is turned a quarter turn. With zero offsets and unit
     * scales, s = 0 and t = 0 read coordX 0 and coordY 1.
     */
    public static String SHADER_PART_FOR_BACK_CAMERA =
            "\t float coordY= 1.0 - sX - textureCoordinate.s*fW;\n"+
             "\t float coordX= sY+ textureCoordinate.t*fH;\n";

    /**
     * Same as the back-camera snippet, but coordX is also reversed; at s = 0 and t = 0 it reads
     * (1, 1), which mirrors the front camera image.
     */
    public static String SHADER_PART_FOR_FRONT_CAMERA =
           "\t float coordY= 1.0 - sX - textureCoordinate.s*fW;\n" +
            "\t float coordX= 1.0 - sY - textureCoordinate.t*fH;\n";
}
