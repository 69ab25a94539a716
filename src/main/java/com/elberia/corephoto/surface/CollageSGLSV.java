/*
 * Draws the current overlay clipped by a stencil image. Each frame first draws the stencil overlay
 * with color writes off, which sets the stencil buffer to 1 wherever it covers. It then turns
 * color writes back on, freezes the stencil, and draws curOverlay only where the stencil equals 1.
 * The stencil test is enabled in onSurfaceCreated and the stencil overlay is built in
 * onSurfaceChanged, so both must have run before drawFrame. The base requests an 8-bit stencil
 * buffer in its EGL config.
 */
package com.elberia.corephoto.surface;

import android.content.Context;
import android.opengl.GLES20;

import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CollageSGLSV extends EditorBaseGLSV {

    private static final int STENCIL_TEXT_ID = 7;
    protected Overlay stencilOverlay;

    public CollageSGLSV(Context context) {
        this(context, null);
    }

    public CollageSGLSV(Context context, GLSVListener listener) {
        super(context, listener);
    }

    @Override
    protected void drawFrame() {
        //清除颜色、深度和模板缓冲，颜色缓冲清为背景色r, g, b
        GLES20.glClearColor(r, g, b, 1);
        // The stencil is cleared to 0 (the value set in onSurfaceCreated), so only pixels covered
        // in this frame pass the later test.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

        //关闭颜色写入，只写模板缓冲
        GLES20.glColorMask(false, false, false, false);

        // 采集数据到模板.
        // glStencilMask: 缓冲区中有多少位是可写的
        GLES20.glStencilMask(0x01);
        // glStencilFunc: 参数1-比较方式 GL_ALWAYS(总是测试通过)
        // 参数2-就是参数中的ref比较值
        // 参数3-比较前与ref值和模板值做与运算的掩码
        GLES20.glStencilFunc(GLES20.GL_ALWAYS, 1, 0xFF);
        // glStencilOp: 模板测试失败、深度测试失败、深度测试通过时，模板值都被替换为ref值
        GLES20.glStencilOp(GLES20.GL_REPLACE, GLES20.GL_REPLACE, GLES20.GL_REPLACE);

        // The position and size factors are reset on every frame before the mask is written.
        stencilOverlay.setSX(0f);
        stencilOverlay.setSY(0f);
        stencilOverlay.setFH(1f);
        stencilOverlay.setFW(1f);
        stencilOverlay.draw();

        // 模板测试.
        //恢复颜色写入，禁止写模板缓冲
        GLES20.glColorMask(true, true, true, true);
        // With a write mask of 0, drawing curOverlay cannot change the stencil values written
        // above.
        GLES20.glStencilMask(0x00);

        //现在开启模板测试,然后将是否可以将颜色画在窗口上取决于每个模板的数据值,模版的数据值存在模板缓冲区里
        // The test passes only where the stencil pass wrote 1.
        GLES20.glStencilFunc(GLES20.GL_EQUAL, 1, 0xFF);
        // glStencilOp: 三种情况下模板值都保持不变
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_KEEP, GLES20.GL_KEEP);

        // Only curOverlay is drawn; the other image overlays in the list are not drawn by this
        // class.
        curOverlay.draw();
    }

    //创建了surface之后调用此方法
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs after the base setup; the clear value 0 marks pixels that are not covered.
        super.onSurfaceCreated(gl, config);
        GLES20.glClearStencil(0);
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);
    }

    //当surface大小改变时调用此方法：初始化状态或者view位置和大小改变时调用
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // Rebuilt and loaded at the new surface size on every size change; this callback runs on
        // the GL thread.
        stencilOverlay = new OpenGLOverlay("1.jpg", 1, width, height, STENCIL_TEXT_ID, DRAW_FILL);
        stencilOverlay.load();
    }
}
