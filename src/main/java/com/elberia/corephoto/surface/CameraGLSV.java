package com.elberia.corephoto.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.elberia.corephoto.support.CameraUtils;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.overlay.CameraOverlay;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Camera preview: the camera writes into a SurfaceTexture on an external texture, which
 * CameraOverlay draws with the chosen effect and frame. Each new camera frame asks for a render.
 */
public class CameraGLSV extends CmGLSV implements SurfaceTexture.OnFrameAvailableListener {
	private static final String TAG = "CameraGLSV";

	private Camera camera;
	private SurfaceTexture surfaceTexture;
	private IOperation[] operations;

	public CameraGLSV(Context context) {
		super(context);
		// Must come before setRenderer, which starts the GL thread with this context version.
		setEGLContextClientVersion(2);
		setRenderer(this);
		// Set after setRenderer, as GLSurfaceView requires; frames are then drawn only on
		// requestRender, which onFrameAvailable calls for each camera frame.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	public void setSurfaceViewListener(GLSVListener listener) {
		this.listener = listener;
	}

	/**
	 * Takes the camera to preview, or null to let it go. The preview starts at once when the
	 * surface exists, else once it is created.
	 */
	public void setCamera(final Camera camera) {
		this.camera = camera;
		if (camera != null) {
			// Runs on the GL thread, where onSurfaceCreated makes surfaceTexture.
			queueEvent(new Runnable() {
				@Override
				public void run() {
					startPreview();
				}
			});
		}
	}

	private void startPreview() {
		if (camera == null || surfaceTexture == null) {
			return;
		}
		try {
			Camera.Parameters params = camera.getParameters();
			Camera.Size size = CameraUtils.getPerfectPreviewSize(params.getSupportedPreviewSizes(),
					Math.max((int) surWidth, (int) surHeight), Math.min((int) surWidth, (int) surHeight));
			params.setPreviewSize(size.width, size.height);
			camera.setParameters(params);
			camera.setPreviewTexture(surfaceTexture);
			camera.startPreview();
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "Preview failed", e);
		}
	}

	/** The effect and frame to draw the preview with. */
	public void setOperation(final IOperation... ops) {
		// Kept so that a later onSurfaceCreated hands them to the new overlay.
		operations = ops;
		queueEvent(new Runnable() {
			@Override
			public void run() {
				if (curOverlay != null) {
					curOverlay.setOperations(ops);
					requestRender();
				}
			}
		});
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		requestRender();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The camera writes into an external OES texture, not a plain 2D one.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		surfaceTexture = new SurfaceTexture(textures[0]);
		surfaceTexture.setOnFrameAvailableListener(this);

		// The camera shader part depends on the camera facing, so the overlay is made anew.
		curOverlay = new CameraOverlay();
		curOverlay.setOperations(operations);
		listener.onSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		listener.onSurfaceChanged(width, height);
		// Tried again here because the preview size depends on the surface size, known only now.
		startPreview();
	}

	@Override
	protected void drawFrame() {
		// Latches the newest camera frame into the texture; this must run on the GL thread.
		surfaceTexture.updateTexImage();
		GLES20.glViewport(0, 0, (int) surWidth, (int) surHeight);
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		curOverlay.draw();
	}
}
