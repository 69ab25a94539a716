package com.elberia.corephoto.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the app's GL views: keeps the surface size, tells the listener once the view has its
 * first size, draws the frame and then the text, and hands a requested capture of the frame to
 * the listener as an upright bitmap.
 */
public abstract class CmGLSV extends GLSurfaceView implements GLSurfaceView.Renderer {

	protected float surWidth, surHeight;
	protected GLSVListener listener;
	protected OpenGLOverlay curOverlay;
	/** Set while the next frame is to be captured; cleared once it is. */
	protected boolean requestToCapture;
	private boolean viewReady;
	private float splitV = 0.5f;

	public CmGLSV(Context context) {
		super(context);
	}

	/** Captures the next frame drawn and hands it to the listener's onImageReady. */
	public void requestToCapture() {
		requestToCapture = true;
		requestRender();
	}

	protected abstract void drawFrame();

	protected void drawText() {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		surWidth = width;
		surHeight = height;
		if (!viewReady) {
			viewReady = true;
			// Only once per view; later size changes just update surWidth and surHeight.
			listener.onViewReady();
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Text is drawn after the frame so it lies on top, and both end up in a capture.
		drawFrame();
		drawText();
		if (requestToCapture) {
			Bitmap bitmap = readFrame((int) surWidth, (int) surHeight);
			// Cleared before the callback, so a capture requested from within onImageReady is
			// kept.
			requestToCapture = false;
			listener.onImageReady(bitmap);
		}
	}

	/**
	 * Reads the frame buffer: GL gives RGBA bytes from the bottom row up, a bitmap wants ARGB
	 * from the top down.
	 */
	private static Bitmap readFrame(int width, int height) {
		IntBuffer buffer = IntBuffer.allocate(width * height);
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
		int[] rgba = buffer.array();
		int[] argb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = rgba[y * width + x];
				// Keeps alpha and green and swaps the red and blue bytes; rows are flipped, so
				// with a height of 480, GL row 0 becomes bitmap row 479.
				argb[(height - 1 - y) * width + x] = (pixel & 0xff00ff00) | ((pixel << 16) & 0x00ff0000)
						| ((pixel >> 16) & 0xff);
			}
		}
		return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
	}

	/** The texture units a fragment shader can use; call it on the GL thread. */
	public int getMaxNumOfText() {
		int[] units = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, units, 0);
		return units[0];
	}

	public float getSplitV() {
		return splitV;
	}

	public void setSplitV(float splitV) {
		this.splitV = splitV;
	}
}
