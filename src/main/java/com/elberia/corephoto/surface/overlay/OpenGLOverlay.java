/*
 * Renders one textured square through a GL program whose fragment shader is a template filled with
 * the header and body text of a list of operations. The constructor fills the vertex and index
 * buffers and builds a first program with no operations; setOperations rebuilds it, freeing the
 * textures it loaded earlier and loading each operation's textures into their units. load uploads
 * the main bitmap once, then recomputes ratios and position. draw makes the program current, sets
 * textures and uniforms in updateParams, uploads the matrix from updateMVMatrix and draws two
 * triangles.
 */
package com.elberia.corephoto.surface.overlay;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.support.OpenGLESConstants;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class OpenGLOverlay extends Overlay {
    /**
     * Kept so that updateParams can rebind the operation textures in the order setOperations
     * loaded them; null means no operations.
     */
    protected IOperation[] operations;

    private static final String TAG = "OpenGLOverlay";

    protected int mProgram;
    private int mPositionHandle;
    private int mMVPMatrixHandle;

    /**
     * Spans all of clip space, -1 to 1 on both axes, so the matrix alone places and sizes the
     * quad.
     */
    private static float[] squareVertices = { // in counterclockwise order:
            -1.0f, 1.0f, // top left
            -1.0f, -1.0f, // bottom left
            1.0f, -1.0f, // bottom right
            1.0f, 1.0f, // top right
    };

    private FloatBuffer vertexBuffer;

    private final short[] drawOrder = { 0, 1, 2, 0, 2, 3 };
    private ShortBuffer drawListBuffer;

    // Number of coordinates per vertex in this array
    private static final int COORDS_PER_VERTEX = 2;
    private final int vertexStride = COORDS_PER_VERTEX * 4; // 每個座標四個 bytes

    /**
     * Used both as the offset of the texture unit that the main image is loaded into and as the
     * value given to the inputImageTexture sampler.
     */
    protected int textureId;

    // 各操作载入的纹理id，tIndex为已载入的数量
    private int[] texturesIds;
    private int tIndex;

    public OpenGLOverlay(String imagePath, int displayWidth, int displayHeight, int textureId) {
        // Short form with imgSrc 0, which load reads as a file path, and DRAW_FILL.
        this(imagePath, 0, displayWidth, displayHeight, textureId, DRAW_FILL);
    }

    public OpenGLOverlay(String imagePath, int imgSrc, int displayWidth, int displayHeight, int textureId, int drawMode){
        super(imagePath, imgSrc, displayWidth, displayHeight, drawMode);

        this.textureId = textureId;
        // Holds up to 50 operation textures across all operations; loading more in setOperations
        // runs past the end of the array.
        this.texturesIds = new int[50];
        // The program is built inside the constructor, so a GL context must be current, and a
        // subclass's getFragmentShader runs before that subclass's own fields are set.
        initOpenGL();
    }

    @Override
    public void load() {
        // The bitmap is decoded and uploaded only once; later calls go straight to computeRatio
        // and initPos.
        if (!isImageLoaded) {
            if (imagePath != null && !"".equals(imagePath)) {
                Bitmap bitmap = null;
                // imgSrc 0 reads a file scaled to the display size and turns it by the stored
                // rotation, given in quarter turns; 1 reads an asset; any other value loads
                // nothing.
                if (imgSrc == 0) {
                    bitmap = AppUtils.getInstance().readFileBitmap(imagePath, (int) displayWidth, (int) displayHeight);
                    int orientation = AppUtils.readRotation(imagePath);
                    bitmap = AppUtils.rotateBitmap(bitmap, orientation * 90);
                } else if (imgSrc == 1) {
                    bitmap = AppUtils.getInstance().readAssetBitmap(imagePath);
                }

                if (bitmap != null) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    // Selects unit textureId so that the upload lands where the inputImageTexture
                    // sampler reads.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureId);
                    SurfaceUtils.loadTexture(bitmap);
                    bitmap.recycle();
                    isImageLoaded = true;
                }
            }
        }

        computeRatio();
        initPos();
    }

    @Override
    public void unload() {
        // Deletes the tIndex textures loaded, starting at index 0.
        GLES20.glDeleteTextures(tIndex, texturesIds, 0);
    }

    /**
     * A template with head and body placeholders; when a subclass returns a shader without them,
     * the replacements in setOperations leave it unchanged.
     */
    protected String getFragmentShader() {
        return OpenGLESConstants.SHADER_EDIT_FRAG_TEMPLATE;
    }


    /**
     * Joins every operation's header and body text in array order, loads its textures, then
     * compiles and links a new program. The k-th path of an operation goes to unit startTextId +
     * k, so startTextId 2 with two paths uses units 2 and 3.
     */
    public void setOperations(IOperation... operations) {
        this.operations = operations;

        String sh = "";
        String sc = "";
        // The old textures are deleted before tIndex is reset, since unload frees exactly the
        // first tIndex ids.
        unload();
        tIndex = 0;
        if (operations != null) {
            for (IOperation opIOperation : operations) {
                if (opIOperation.getShaderHeader() != null) {
                    sh += opIOperation.getShaderHeader();
                }

                if (opIOperation.getShaderContent() != null) {
                    sc += opIOperation.getShaderContent();
                }

                if (opIOperation.getTexturePaths() != null) {
                    int index = 0;
                    int startTextId = opIOperation.getStartTextId();
                    for (String bmName : opIOperation.getTexturePaths()) {
                        Bitmap bitmap = AppUtils.getInstance().readAssetBitmap(bmName);
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + startTextId + index);
                        // texturesIds records ids in load order across all operations, which is
                        // the order updateParams walks.
                        texturesIds[tIndex++] = SurfaceUtils.loadTexture(bitmap);
                        bitmap.recycle();
                        index++;
                    }
                }
            }
        }

        String fragmentS = getFragmentShader();
        fragmentS = fragmentS.replace(OpenGLESConstants.SHADER_HEAD_PLACER, sh);
        fragmentS = fragmentS.replace(OpenGLESConstants.SHADER_BODY_PLACER, sc);
        int vertexShader = SurfaceUtils.loadShader(GLES20.GL_VERTEX_SHADER, OpenGLESConstants.SHADER_EDIT_VERT);
        int fragmentShader = SurfaceUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentS);

        // The previous program goes; 0, before the first build, is ignored.
        GLES20.glDeleteProgram(mProgram);
        mProgram = GLES20.glCreateProgram(); // create empty OpenGL ES Program
        Log.d(TAG, fragmentS);

        GLES20.glAttachShader(mProgram, vertexShader); // add the vertex shader to program
        GLES20.glAttachShader(mProgram, fragmentShader); // add the fragment shader to program

        GLES20.glLinkProgram(mProgram); // creates OpenGL ES program executables
        // The shaders are freed with the program they are attached to.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        // If linking fails, the log is written and mProgram becomes 0, so draw then runs with no
        // program.
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Linking Error" + "\n\tLog: " + GLES20.glGetProgramInfoLog(mProgram));
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    @Override
    public void draw() {

        // The program has to be current before updateParams, because glUniform calls write to the
        // program in use.
        GLES20.glUseProgram(mProgram); // 使用一個已存在的程式
        SurfaceUtils.checkGlError("OpenGLOverlay->draw() Start");
        updateParams();
        // 獲得vertex shader中的vPosition實例
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        // 啟用一個指向vPosition物件的指標
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        // 準備好vertex座標資料
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, vertexStride,
                vertexBuffer);

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        // 手動更新TRS矩阵
        updateMVMatrix();

        // 傳入TRS矩阵
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mTRSMatrix, 0);

        // 繪製三角形
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length, GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // 禁用vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        SurfaceUtils.checkGlError("OpenGLOverlay->draw() End");
        GLES20.glUseProgram(0);
    }


    /**
     * Walks texturesIds in the order setOperations filled it, so the operations and their path
     * lists must stay unchanged between the two calls. The samplers inputImageTexture1 to 6 are
     * fixed to units 1 to 6, while inputImageTexture uses textureId. Uniforms the shader lacks get
     * location -1, which GL ignores.
     */
    protected void updateParams() {
        if (operations != null) {
            int index = 0;
            for (IOperation opIOperation : operations) {
                if (opIOperation.getTexturePaths() != null) {
                    int i = 0;
                    int startTextId = opIOperation.getStartTextId();
                    for (String str : opIOperation.getTexturePaths()) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + startTextId + i++);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturesIds[index++]);
                    }
                }
            }
        }

        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture"), textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture1"), 1);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture2"), 2);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture3"), 3);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture4"), 4);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture5"), 5);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "inputImageTexture6"), 6);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "sX"), sX);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "sY"), sY);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "fW"), fW);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgram, "fH"), fH);
    }

    /**
     * Direct buffers in native byte order let GL read the vertex and index data from client
     * memory; each position is reset to 0 so that reading starts at the first element.
     */
    protected void initOpenGL() {
        ByteBuffer bb = ByteBuffer.allocateDirect(squareVertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(squareVertices);
        ((Buffer) vertexBuffer).position(0);

        ByteBuffer dlb = ByteBuffer.allocateDirect(drawOrder.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(drawOrder);
        ((Buffer) drawListBuffer).position(0);

        // operations is still null at this point, so the first program has empty header and body
        // parts.
        setOperations(operations);
    }
}
