/*
 * Background changes reach the GL thread through queueEvent, and onSurfaceCreated builds the three
 * overlays: background, background frame and framebuffer. onSurfaceChanged must run before the
 * first drawFrame, because only it makes the framebuffer, at the surface's size. Each drawFrame
 * first renders into that framebuffer, then draws it to the screen through curOverlay. The photo
 * pieces live in the inherited overlays list, each on its own texture unit.
 */
package com.elberia.corephoto.surface;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.pattern.Pattern;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.collage.BgOverlay;
import com.elberia.corephoto.surface.overlay.collage.PartFOverlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Free collage: the photos lie as tilted pieces on a colour or pattern background with its own
 * frame. All of it is drawn into a framebuffer, which curOverlay then draws to the screen with
 * the chosen effect and frame; texts go on top.
 *
 * Texture units: 0 the background pattern, 1 the frames, 2 to 4 the effect, 5 the texts, 6 the
 * framebuffer, 7 on the photos.
 */
public class CollageFGLSV extends EditorBaseGLSV {
	private static final String TAG = "CollageFGLSV";
	private static final int FBO_TEXT_ID = 6;
	/**
	 * Each added photo takes the next unit: with two photos already present, the third uses unit
	 * 9.
	 */
	private static final int FIRST_PHOTO_TEXT_ID = 7;

	/** Draws only the frame texture, upside down to match the framebuffer's rows. */
	private static final String BG_FRAME_FRAG = "precision mediump float;\n"
			+ " varying vec2 textureCoordinate;\n"
			+ " uniform sampler2D inputImageTexture1;\n"
			+ " void main() {\n"
			+ "  gl_FragColor = texture2D(inputImageTexture1, vec2(textureCoordinate.s, 1.0 - textureCoordinate.t));\n"
			+ "}\n";

	protected BgOverlay bgOverlay;
	protected OpenGLOverlay bgFrameOverlay;
	protected boolean isColor = true;
	protected List<IOperation> patterns;
	private IOperation bgFrame;
	private IntBuffer fboIds;
	private int fboTexId;

	public CollageFGLSV(Context context) {
		super(context);
	}

	public CollageFGLSV(Context context, GLSVListener listener) {
		super(context, listener);
		fontTextureID = 5;
		patterns = new ArrayList<>();
		// List index n holds Pattern(n + 1), so a stored pattern index of 5 picks Pattern(6).
		for (int i = 1; i <= 97; i++) {
			patterns.add(new Pattern(i));
		}
	}

	/** The frame drawn over the background, under the photos. */
	public void setBgOperation(final IOperation frame) {
		// Kept so onSurfaceCreated can apply the frame when the surface did not yet exist.
		bgFrame = frame;
		queueEvent(new Runnable() {
			@Override
			public void run() {
				if (bgFrameOverlay != null) {
					bgFrameOverlay.setOperations(frame);
					requestRender();
				}
			}
		});
	}

	/**
	 * Reads PREF_FREE_COLLAGE_BG_COLOR: a top byte of 0 is an RGB colour, 1 a pattern index in
	 * the low bits.
	 */
	public void updateBgBorder() {
		int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_FREE_COLLAGE_BG_COLOR,
				AppConstants.DEFAULT_FREE_COLLAGE_BG_COLOR);
		// For example, 0x01000005 gives type 1 and pattern index 5, while 0x00FF8000 gives r 1.0,
		// g about 0.502 and b 0.
		int type = (curColor >> 24) & 0xff;
		if (type == 1) {
			isColor = false;
			final IOperation pattern = patterns.get(curColor & 0xffffff);
			queueEvent(new Runnable() {
				@Override
				public void run() {
					bgOverlay.setOperations(pattern);
				}
			});
		} else {
			// In colour mode, r, g and b become the clear colour of the framebuffer in drawFrame.
			isColor = true;
			r = ((curColor >> 16) & 0xff) / 255f;
			g = ((curColor >> 8) & 0xff) / 255f;
			b = (curColor & 0xff) / 255f;
		}
		requestRender();
	}

	@Override
	public void addOverlays(final File... files) {
		queueEvent(new Runnable() {
			@Override
			public void run() {
				if (files != null) {
					for (File file : files) {
						if (file != null) {
							// Null files are skipped, and size grows with each add, so the units
							// stay consecutive.
							overlays.add(new PartFOverlay(file.getAbsolutePath(), (int) surWidth, (int) surHeight,
									FIRST_PHOTO_TEXT_ID + overlays.size()));
						}
					}
				}
			}
		});
	}

	/** The photos go; the framebuffer overlay stays. */
	@Override
	public void clearOverlays() {
		// curOverlay is put back after the base call, whatever that call does to it, so the
		// framebuffer overlay outlives the photos.
		OpenGLOverlay fboOverlay = curOverlay;
		super.clearOverlays();
		curOverlay = fboOverlay;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		bgOverlay = new BgOverlay();
		// Translate, rotate and scale are all off, so updateMVMatrix leaves the identity and the
		// frame covers the whole viewport.
		bgFrameOverlay = new OpenGLOverlay("", -1, 0, 0) {
			{
				enableTranslate = enableRotate = enableScale = false;
			}

			@Override
			public void load() {
			}

			@Override
			protected String getFragmentShader() {
				return BG_FRAME_FRAG;
			}
		};
		if (bgFrame != null) {
			bgFrameOverlay.setOperations(bgFrame);
		}
		curOverlay = new OpenGLOverlay("", 0, 0, FBO_TEXT_ID);
		// Forgets the ids from before, so the next onSurfaceChanged makes a fresh framebuffer
		// instead of deleting old ones.
		fboIds = null;
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		curOverlay.updateWH(width, height);
		// On a resize the old framebuffer and its texture are freed before ones of the new size
		// are made.
		if (fboIds != null) {
			GLES20.glDeleteFramebuffers(1, fboIds);
			GLES20.glDeleteTextures(1, new int[] { fboTexId }, 0);
		}
		// The unit is chosen first so the new texture is made on unit 6, the unit curOverlay
		// samples.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + FBO_TEXT_ID);
		fboTexId = SurfaceUtils.createTexture(width, height);
		fboIds = IntBuffer.allocate(1);
		GLES20.glGenFramebuffers(1, fboIds);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds.get(0));
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fboTexId, 0);
		// The failure is only logged, and drawing goes on.
		if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
			Log.d(TAG, "Framebuffer is not complete");
		}
		// Rebinding the default framebuffer keeps other GL work drawing to the screen.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

	@Override
	protected void drawFrame() {
		GLES20.glViewport(0, 0, (int) surWidth, (int) surHeight);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds.get(0));
		GLES20.glClearColor(r, g, b, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// In pattern mode the pattern is drawn over the clear colour.
		if (!isColor) {
			bgOverlay.setIsPattern(true);
			bgOverlay.draw();
		}
		bgFrameOverlay.draw();
		// Pieces are drawn in list order, so a later photo covers an earlier one where they
		// overlap.
		for (int i = 0; i < overlays.size(); i++) {
			overlays.get(i).draw();
		}

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		// The second pass goes to the screen; the texts follow when onDrawFrame calls drawText.
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		curOverlay.draw();
	}
}
