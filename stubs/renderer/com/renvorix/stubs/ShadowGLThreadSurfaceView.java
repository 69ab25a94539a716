// Stand-in for the renderer (EGL and the GPU, not rebuilt): Robolectric has no EGL, so
// GLSurfaceView's GL thread would die at start. This shadow plays that thread on the main looper:
// it keeps the renderer and the render mode, queues events, and posts a pass on requestRender,
// queueEvent and onResume. A pass runs the queued events, then, once the view is attached and has
// a size, onSurfaceCreated (again after onPause, as a real surface is lost), onSurfaceChanged
// when the size differs, and onDrawFrame. Events queued meanwhile get another pass.
package com.renvorix.stubs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

@Implements(GLSurfaceView.class)
public class ShadowGLThreadSurfaceView extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView realView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> events = new ArrayList<>();
    private GLSurfaceView.Renderer renderer;
    /**
     * Only stored: continuous mode here draws once per request, not frame after frame as
     * GLSurfaceView does.
     */
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean paused;
    private boolean surfaceCreated;
    private boolean passPosted;
    private int width = -1;
    private int height = -1;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        // A new size reaches the renderer the way a real surface change would.
        realView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot) {
                    postPass();
                }
            }
        });
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
        postPass();
    }

    @Implementation
    protected void requestRender() {
        postPass();
    }

    @Implementation
    @Override
    protected void onResume() {
        paused = false;
        postPass();
    }

    @Implementation
    @Override
    protected void onPause() {
        paused = true;
        surfaceCreated = false;
    }

    @Implementation
    protected void surfaceCreated(SurfaceHolder holder) {
    }

    @Implementation
    protected void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Implementation
    protected void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void postPass() {
        if (!passPosted) {
            passPosted = true;
            mainHandler.post(this::pass);
        }
    }

    private void pass() {
        passPosted = false;
        while (!events.isEmpty()) {
            events.remove(0).run();
        }
        int w = realView.getWidth();
        int h = realView.getHeight();
        if (renderer == null || paused || !realView.isAttachedToWindow() || w == 0 || h == 0) {
            return;
        }
        if (!surfaceCreated) {
            surfaceCreated = true;
            width = height = -1;
            // The renderer gets a null GL10 and config here; GLSurfaceView passes real ones.
            renderer.onSurfaceCreated(null, null);
        }
        if (w != width || h != height) {
            width = w;
            height = h;
            renderer.onSurfaceChanged(null, w, h);
        }
        renderer.onDrawFrame(null);
    }
}
