/*
 * Draws one photo into every part of a collage layout with OpenGL ES 2.0. Each part gets its own
 * mixed color, then a mask with the border color and radius, then a frame texture. The photo and
 * the frame are stored on fixed texture units, inputTextId and frameTextId, which every part
 * overlay and the frame overlay sample, so loading a new bitmap there changes all parts at once.
 * setSplit, setFrame and addOverlays queue their work on the GL thread in call order. drawFrame
 * then draws each part in its own viewport.
 */
package com.renvorix.instacolor.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.renvorix.instacolor.surface.overlay.ColorPartOverlay;
import com.renvorix.instacolor.surface.overlay.FrameOverlay;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.surface.CollageGLSV;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ColorGLSV extends CollageGLSV {


    private int inputTextId;
    private int frameTextId;
    private Overlay frameOverlay;
    private int imageWidth;
    private int imageHeight;

    public ColorGLSV(Context context) {
        super(context);
    }

    public ColorGLSV(Context context, GLSVListener listener) {
        super(context, listener);
        setDebugFlags(DEBUG_CHECK_GL_ERROR | DEBUG_LOG_GL_CALLS);
        inputTextId = 3;
        frameTextId = 2;
    }

    @Override
    public void drawFrame() {
        // Full-surface pass first: clear to the border color, and when the border is a pattern,
        // draw it over the whole surface before any part.
        GLES20.glViewport(0, 0, (int)surWidth, (int)surHeight);
        GLES20.glClearColor(r, g, b, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (!isColor) {
            bgOverlay.setIsPattern(true);
            bgOverlay.draw();
            // The pattern flag is reset so the bgOverlay drawn under each part below is not drawn
            // as a pattern.
            bgOverlay.setIsPattern(false);
        }
        for (int i = 0; i < overlays.size(); i++) {
            Overlay ol = overlays.get(i);
            RectF rf = curSplit.getViewPort(i);
            // right and bottom are used as width and height fractions, not edges. For example, rf
            // = (0.5, 0, 0.5, 1) on a 1000x800 surface gives a viewport at x 500 with size
            // 500x800. Parts with zero size are skipped.
            float width = rf.right * surWidth;
            float height = rf.bottom * surHeight;
            if (width > 0 && height > 0) {
                GLES20.glViewport((int)(rf.left * surWidth), (int)(rf.top * surHeight),
                        (int)width, (int)height);
                bgOverlay.draw();
                ol.draw();
                // draw mask layer over the part
                maskOverlay.setIsColor(isColor);
                maskOverlay.setColor(r, g, b);
                // The shorter side is scaled against the longer one. For a 500x800 part this gives
                // setWH(1, 0.625).
                if (width > height) {
                    maskOverlay.setWH(height/width, 1);
                } else {
                    maskOverlay.setWH(1, width/height);
                }
                // The radius is scaled to the part's width. A part half as wide as the surface
                // gets twice borderRadius, so corners look the same size on screen.
                maskOverlay.setRadius(borderRadius * surWidth/width);
                maskOverlay.draw();
                frameOverlay.draw();
            }
        }
    }

    /**
     * Each part gets a random RGB with the alpha byte cleared, in the same form as the plain
     * border colors in ColorHelper.
     */
    public void randomColors() {
        for (Overlay ol : overlays) {
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            color = color & 0x00ffffff;
            ((ColorPartOverlay) ol).setMixedColor(color);
        }
    }

    /**
     * Loads only the first texture path of op into the frame texture unit. frameOverlay samples
     * that unit, so every part shows the new frame from the next draw on. If the bitmap can't be
     * read, the previous frame stays.
     */
    public void setFrame(final IOperation op) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                String path = op.getTexturePaths()[0];
                Bitmap bitmap = AppUtils.getInstance().readAssetBitmap(path);
                if (bitmap != null) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + frameTextId);
                    SurfaceUtils.loadTexture(bitmap);
                    bitmap.recycle();
                }
            }
        });
    }



    @Override
    public void setSplit(final IOperation operation) {
        // The split and its parts change together on the GL thread, so a frame never draws a list
        // being changed or parts of another split.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                ColorGLSV.super.setSplit(operation);
                overlays.clear();
                // Each part overlay gets the part's pixel size and the photo size recorded by
                // addOverlays, and all of them sample the same inputTextId texture.
                for (int i = 0; i<curSplit.getPartCount(); i++) {
                    RectF rect = curSplit.getViewPort(i);
                    OpenGLOverlay img = new ColorPartOverlay((int)(surWidth * rect.right),
                            (int)(surHeight * rect.bottom), imageWidth, imageHeight, inputTextId);
                    img.load();
                    overlays.add(img);
                }
            }
        });
    }

    @Override
    public void addOverlays(final File... files) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Only the first file is used, and a null array or null first file does nothing.
                // The photo is decoded at the surface size, turned upright by its stored rotation
                // in 90-degree steps, and uploaded to inputTextId before the listener is told it
                // has loaded.
                if (files != null && files[0] != null) {
                    // only first one path
                    String path = files[0].getAbsolutePath();
                    Bitmap bitmap = AppUtils.getInstance().readFileBitmap(path, (int)surWidth, (int)surHeight);
                    int rotation = AppUtils.readRotation(path);
                    bitmap = AppUtils.rotateBitmap(bitmap,rotation * 90);
                    if (bitmap != null) {
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + inputTextId);
                        SurfaceUtils.loadTexture(bitmap);
                        bitmap.recycle();
                        listener.onImagesLoaded();
                    }
                }
            }
        });
    }

    @Override
    public void loadOverlays() {
        // Reloads the GL resources of each part overlay that already exists, without rebuilding
        // them from the split.
        for (Overlay ol : overlays) {
            ol.load();
        }
    }
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // drawFrame uses frameOverlay for every part, so it is created here, ahead of the base
        // surface setup, and bound to the frame texture unit.
        frameOverlay = new FrameOverlay(frameTextId);
        super.onSurfaceCreated(unused, config);
    }
}
