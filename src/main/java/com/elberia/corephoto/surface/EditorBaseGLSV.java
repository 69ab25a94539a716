/*
 * Base GLSurfaceView for photo editing that keeps image overlays and text overlays and renders
 * only on request. Touches go through a MultiTouchController, and this class implements its canvas
 * callbacks to pick overlays, report their position and scale, and move them. Changes to the
 * overlay lists are queued with queueEvent so they run on the GL thread that draws them. Surface
 * creation sets up blending and rebuilds the text overlays; a size change recomputes the
 * projection matrices and then loads the image overlays at the surface size. drawFrame clears to
 * the preference background color and draws every image overlay, and drawText draws the text
 * overlays using mVPMatrix.
 */
package com.elberia.corephoto.surface;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import android.view.MotionEvent;

import com.elberia.corephoto.controller.MultiTouchController;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.OriginalOperation;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.collage.BorderOverlay;
import com.elberia.corephoto.surface.overlay.text.TextOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EditorBaseGLSV extends CmGLSV implements MultiTouchController.MultiTouchObjectCanvas<Overlay> {

    private static final String TAG = "EditorBaseGLSV";

    /**
     * The controller calls back into this object through the MultiTouchObjectCanvas methods below.
     */
    private MultiTouchController<Overlay> multiTouchController = new MultiTouchController<>(this);
    private MultiTouchController.PointInfo currTouchPoint = new MultiTouchController.PointInfo();
    public static final int DRAW_FIT = Overlay.DRAW_FIT;
    public static final int DRAW_FILL = Overlay.DRAW_FILL;
    public static final int UI_MODE_ROTATE = 1;
    public static final int UI_MODE_ANISOTROPIC_SCALE = 2;
    /**
     * Bit flags: 1 allows rotation and 2 allows separate x and y scaling; trackballClicked cycles
     * the value through 1, 2 and 0.
     */
    private int mUIMode = UI_MODE_ROTATE;

    /**
     * Projection (frustum) and view (ortho) matrices are computed in onSurfaceChanged, and their
     * product goes into mVPMatrix for drawText; until then all three are zero.
     */
    protected float[] mProjMatrix = new float[16];
    protected float[] mVMatrix = new float[16];
    protected float[] mVPMatrix = new float[16];
    //覆盖层 - 图片
    protected List<Overlay> overlays;
    //覆盖层 - 文字
    protected List<Overlay> textOverlays;
    //背景
    protected float r, g, b;
    //选中的框
    protected Rect selectedViewPort;
    protected BorderOverlay borderOverlay;
    /**
     * Passed to every text overlay as its texture id; CollageGLSV replaces the default with 1.
     */
    protected int fontTextureID;

    public EditorBaseGLSV(Context context) {
        super(context);
    }

    //构造函数－创建EGL和创建renderer
    public EditorBaseGLSV(Context context, GLSVListener listener) {
        // The lists and the color are set before setRenderer, since the renderer thread may start
        // drawing once it is attached; GLSurfaceView also requires the client version and config
        // chooser to be set before setRenderer.
        super(context);
        this.listener = listener;
        //图片－PartOverlay or OpenGLOverlay
        overlays = new ArrayList<>();
        //文字
        textOverlays = new ArrayList<>();
        //文字纹理ID
        fontTextureID = AppConstants.DEFAULT_FONT_TEXTURE_ID;
        //更新背景
        updateBgColor();
        setEGLContextClientVersion(2);
        //RGBA各8位，深度缓冲16位，模板缓冲8位
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        setRenderer(this);
        // Frames are drawn only when requestRender is called, which is why each change below ends
        // with requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return multiTouchController.onTouchEvent(event);
    }

    public void setOperation(final IOperation... ops) {
        Log.d(TAG, " setOperation: ");
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // With no current overlay or null ops nothing is applied, but the listener is
                // still told. For example, ops starting with an OriginalOperation report false.
                if (null != curOverlay && null != ops) {
                    curOverlay.setOperations(ops);
                    requestRender();
                }
                // Null or empty ops count as no change.
                listener.onImageModified(ops != null && ops.length > 0 && !(ops[0] instanceof OriginalOperation));
            }
        });
    }

    public void addTextOverlay(final String text) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Null text is ignored; the color is read from preferences once, when the overlay
                // is created.
                if (null != text) {
                    TextOverlay textOverlay = new TextOverlay(fontTextureID, text, getContext().getAssets());
                    textOverlay.load();
                    textOverlay.setColor(CfManager.getInstance().getPrefValue(AppConstants.PREF_TEXT_COLOR, AppConstants.DEFAULT_TEXT_COLOR));
                    textOverlays.add(textOverlay);
                    requestRender();
                }
            }
        });
    }

    private void loadTextOverlays() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Each text overlay is rebuilt with its text, font, center, scale and color and
                // then loaded again, because a new GL context does not keep textures made in an
                // earlier one. The list is replaced only after every copy is built.
                List<Overlay> newTextOverlays = new ArrayList<>();
                for(Overlay textOverlay:textOverlays){
                    TextOverlay newTextOverlay = new TextOverlay(fontTextureID, ((TextOverlay) textOverlay).getText(), getContext().getAssets());
                    newTextOverlay.setFontPath(((TextOverlay) textOverlay).getFontPath());
                    newTextOverlay.setCenterX(textOverlay.getCenterX());
                    newTextOverlay.setCenterY(textOverlay.getCenterY());
                    newTextOverlay.setScaleX(textOverlay.getScaleX());
                    newTextOverlay.setScaleY(textOverlay.getScaleY());
                    newTextOverlay.setColor(((TextOverlay) textOverlay).getColor());
                    newTextOverlay.load();
                    newTextOverlays.add(newTextOverlay);
                }
                textOverlays = newTextOverlays;
            }
        });
    }

    public void removeTextOverlay(final Overlay textOverlay) {
        // Queued like the other list changes, so the GL thread never draws a list being changed.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                textOverlays.remove(textOverlay);
                requestRender();
            }
        });
    }

    /**
     * Call this on the GL thread: it frees GL resources and changes the list the renderer draws.
     */
    public void clearOverlays() {
        // Each overlay is unloaded before the list is cleared; with curOverlay null, setOperation
        // applies nothing until overlays are added again.
        for (Overlay overlay:overlays) {
            overlay.unload();
        }
        overlays.clear();
        curOverlay = null;
    }

    public void addOverlays(final File... files) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (null != files) {
                    for (File file : files) {
                        // Each overlay fills the surface and takes the current list size as its
                        // texture id, so two files added to an empty list get ids 0 and 1;
                        // curOverlay becomes the first overlay in the list.
                        OpenGLOverlay overlay = new OpenGLOverlay(file.getAbsolutePath(), 0,
                                (int)surWidth, (int)surHeight, overlays.size(), DRAW_FILL);
                        overlays.add(overlay);
                    }
                    curOverlay = (OpenGLOverlay)overlays.get(0);
                }
            }
        });
    }

    protected void loadOverlays() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Every overlay is resized to the current surface before it is loaded, and the
                // listener is told once all loads are done.
                for (Overlay overlay : overlays) {
                    overlay.updateWH((int) surWidth,  (int) surHeight);
                    overlay.load();
                }
                listener.onImagesLoaded();
            }
        });
    }

    public void updateBgColor() {
        // Only the low 24 bits are read as RGB, so 0x336699 gives r=0.2, g=0.4, b=0.6.
        final int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_BG_COLOR, AppConstants.DEFAULT_BG_COLOR);
        b = curColor & 0xff;
        g = (curColor >> 8) & 0xff;
        r = (curColor >> 16) & 0xff;
        r /= 255f; g /= 255f; b /= 255f;
    }

    @Override
    protected void drawFrame() {
        //清屏
        GLES20.glClearColor(r, g, b, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, (int) surWidth, (int) surHeight);
        for (Overlay overlay : overlays) {
            overlay.draw();
        }
    }

    @Override
    protected void drawText() {
        GLES20.glViewport(0, 0, (int) surWidth, (int) surHeight);
        // mVPMatrix = mProjMatrix * mVMatrix
        Matrix.multiplyMM(mVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);
        // Every text overlay is wrapped in begin and end with the same view-projection matrix, in
        // list order.
        for(Overlay overlay:textOverlays){
            ((TextOverlay)overlay).begin(mVPMatrix);
            ((TextOverlay)overlay).draw();
            ((TextOverlay)overlay).end();
        }
    }

    //创建了surface之后调用此方法
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(TAG, "onSurfaceCreated Start");
        super.onSurfaceCreated(gl, config);
        // Enable face culling.
        //只有逆时针旋转的三角形才能显示出来
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // 关闭深度测试
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // 调整混合函数以支持透明图
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending: result = src × srcAlpha + dst × (1 − srcAlpha).
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        //边框
        borderOverlay = new BorderOverlay();
        // Queued, so the rebuild runs on the GL thread after this callback returns.
        loadTextOverlays();
        listener.onSurfaceCreated();
        Log.d(TAG, "onSurfaceCreated End");
    }

    //当surface大小改变时调用此方法：初始化状态或者view位置和大小改变时调用
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(TAG, "onSurfaceChanged Start: width " + width + " height " + height);
        super.onSurfaceChanged(gl, width, height);
        // The listener is told before the matrices below are recomputed.
        listener.onSurfaceChanged(width, height);
        //设置3D空间（OpenGL)与2D坐标之间的转换
        float ratio = (float)width / height;
        // The longer axis spans ±ratio, with near and far planes at 1 and 10. For example,
        // 1920x1080 gives x ±1.778 and y ±1, while 1080x1920 gives x ±1 and y ±1.778.
        if (width > height)
            Matrix.frustumM(mProjMatrix, 0, -ratio, ratio, -1, 1, 1, 10);
        else
            Matrix.frustumM(mProjMatrix, 0, -1, 1, -1 / ratio, 1 / ratio, 1, 10);

        // This projection matrix is applied to object coordinates
        // in the drawText() method
        //以较短边为范围的正交矩阵
        int useForOrtho = Math.min(width, height);
        if (useForOrtho != 0)
            Matrix.orthoM(mVMatrix, 0, -useForOrtho/2, useForOrtho/2, -useForOrtho/2, useForOrtho/2, 0.1f, 100.0f);

        // The load is queued first and the render is requested after it, so the next frame sees
        // the resized overlays.
        loadOverlays();
        requestRender();
        Log.d(TAG, "onSurfaceChanged End");
    }

    //切换触摸模式
    public void trackballClicked() {
        // Cycles rotate (1), then anisotropic scale (2), then 0, where neither flag is set.
        mUIMode = (mUIMode + 1) % 3;
        requestRender();
    }

    //获取要操作的overlays
    @Override
    public Overlay getDraggableObjectAtPoint(MultiTouchController.PointInfo touchPoint) {
        // Text overlays are tested first, then image overlays, each from last added to first.
        // Points are shifted so the origin is the surface center: (100, 200) on a 1080x1920
        // surface becomes (-440, -760). If nothing contains the point, null is returned.
        for (int i = textOverlays.size()-1; i >= 0; i--) {
            Overlay overlay = textOverlays.get(i);  //TextOverlay
            if(overlay.containsPoint(touchPoint.getX() - (surWidth / 2), touchPoint.getY() - (surHeight / 2))) {
                return overlay;
            }
        }

        for (int i = overlays.size()-1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);  //OpenGLOverlay
            if(overlay.containsPoint(touchPoint.getX() - (surWidth / 2), touchPoint.getY() - (surHeight / 2))) {
                return overlay;
            }
        }
        return null;
    }

    //获取Overlay 位置信息和放大倍数
    @Override
    public void getPositionAndScale(Overlay img, MultiTouchController.PositionAndScale objPosAndScaleOut) {
        // Without the anisotropic flag, the uniform scale is the mean of both scales, so 1.2 and
        // 0.8 give 1.0; the angle is used only when the rotate flag is set.
        objPosAndScaleOut.set(img.getCenterX(), img.getCenterY(), (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0,
                (img.getScaleX() + img.getScaleY()) / 2, (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, img.getScaleX(),
                img.getScaleY(), (mUIMode & UI_MODE_ROTATE) != 0, img.getAngle());
    }

    //设置Overlay位置
    @Override
    public boolean setPositionAndScale(Overlay overlay, MultiTouchController.PositionAndScale newImgPosAndScale, MultiTouchController.PointInfo touchPoint) {
        currTouchPoint.set(touchPoint);
        // The overlay decides from the new values, the mode and the touch count whether to accept
        // them; a redraw is requested only when it does, and the result goes back to the
        // controller.
        boolean ok = overlay.setPos(newImgPosAndScale, mUIMode, currTouchPoint.getNumTouchPoints());
        if(ok){
            requestRender();
        }
        return ok;
    }

    @Override
    public void selectObject(Overlay overlay, MultiTouchController.PointInfo touchPoint) {
        // Clears the stored viewport before the listener is notified and a redraw is requested.
        selectedViewPort = null;
        listener.onOverlaySelect(overlay);
        requestRender();
    }
}
