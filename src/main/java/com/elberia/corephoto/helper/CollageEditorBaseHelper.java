/*
 * Collage editor helper whose surface view draws every photo overlay into an offscreen
 * framebuffer, then draws that framebuffer's texture to the screen in one pass. onSurfaceChanged
 * rebuilds the framebuffer, its texture and the screen overlay for each new size, so drawFrame
 * depends on it having run first. Photos are added as FBOOverlay objects on the GL thread. Touches
 * are matched against text overlays before falling back to the first photo.
 */
package com.elberia.corephoto.helper;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.elberia.corephoto.controller.MultiTouchController;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.overlay.FBOOverlay;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.io.File;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CollageEditorBaseHelper extends PhotoEditorBaseHelper {

	public CollageEditorBaseHelper(EditorBaseActivityHolder activity) {
		super(activity);
	}

	@Override
	protected void createSurfaceView(EditorBaseGLSV surfaceView) {
		// The passed view is not used. Instead, an EditorGLSV bound to this helper is handed to
		// the base createSurfaceView.
		EditorBaseGLSV editorSurfaceView = new EditorGLSV(activity, this);
		super.createSurfaceView(editorSurfaceView);
	}

	class EditorGLSV extends EditorBaseGLSV implements GLSurfaceView.Renderer, MultiTouchController.MultiTouchObjectCanvas<Overlay> {
		private static final String TAG = "EditorGLSV";

		private IntBuffer fboIds;
		private int fboTexId;

		public EditorGLSV(Context context) {
			super(context);
		}

		public EditorGLSV(Context context, GLSVListener listener) {
			super(context,listener);
			this.fontTextureID = 8;
		}

		/********************************************************** Overlay managements *********************************************************/
		@Override
		public void addOverlays(final File... files) {
			// queueEvent runs the work on the GL render thread, the same thread as drawFrame's
			// walk over the overlay list. Each overlay takes the list size at that moment as its
			// index, so the third photo gets 2.
			queueEvent(new Runnable() {
				@Override
				public void run() {
					if (files != null) {
						for (File file : files) {
							Overlay overlay = new FBOOverlay(file.getAbsolutePath(), 0, (int) surWidth, (int) surHeight, overlays.size(),
									DRAW_FILL);
							overlays.add(overlay);
						}
					}

				}
			});
		}

		/*********************************************************** Draw methods ***************************************************************/
		@Override
		public void drawFrame() {
			GLES20.glViewport(0, 0, (int) surWidth, (int) surHeight);
			// Binding the FBO first makes every overlay.draw below render into the offscreen
			// texture rather than to the screen.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds.get(0));
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glClearColor(r, g, b, 1f);

			/********************** Draw items to texture **************************/
			for (Overlay overlay : overlays) {
				overlay.draw();
			}

			/********************* Draw texture to screen *************************/
			curOverlay.setSX(0.0f);
			curOverlay.setSY(0.0f);
			curOverlay.setFW(1.0f);
			curOverlay.setFH(1.0f);
			// The four parameters are set to 0, 0, 1, 1 every frame before curOverlay draws the
			// collected image.
			curOverlay.draw();
		}

		/******************************************************************* Surface view methods *****************************************************************/
		@Override
		public void onSurfaceChanged(GL10 glUnused, int width, int height) {
			super.onSurfaceChanged(glUnused, width, height);
			
			/********************* This graphic object used to draw image to FBO ****************************/
			curOverlay = new OpenGLOverlay("", 0, (int) surWidth, (int) surHeight, 7, DRAW_FILL) {
				// Binding framebuffer 0 before the base parameter update sends this overlay's
				// output to the screen, replacing the FBO binding that drawFrame set.
				@Override
				protected void updateParams() {
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
					super.updateParams();
				}
			};
			// The old FBO and its texture are deleted on each size change before new ones are made
			// for the new size.
			if(fboIds != null){
				GLES20.glDeleteFramebuffers(1, fboIds);
				GLES20.glDeleteTextures(1, new int[] { fboTexId }, 0);
			}
			
			// Texture unit 7 is active while the FBO texture is created at the new width and
			// height.
			GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
			fboTexId = SurfaceUtils.createTexture(width, height);
			
			fboIds = IntBuffer.allocate(1);
			GLES20.glGenFramebuffers(1, fboIds);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds.get(0));

			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fboTexId, 0);

			// An incomplete framebuffer is only logged, and setup carries on either way.
			if(GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) == GLES20.GL_FRAMEBUFFER_COMPLETE){
				Log.d(TAG, "FBO setup successfully. ");
			} else {
				Log.d(TAG, "Error to setup FBO. ");
			}
		}

		@Override
		public Overlay getDraggableObjectAtPoint(MultiTouchController.PointInfo touchPoint) {
			// Scanning from the end makes the last-added text overlay win where several contain
			// the point. The touch is shifted by half the surface so the centre becomes the
			// origin: on a 1080x1920 surface, a touch at (540, 960) tests (0, 0).
			for (int i = textOverlays.size() - 1; i >= 0; i--) {
				Overlay overlay = textOverlays.get(i);
				if (overlay.containsPoint(touchPoint.getX() - surWidth/2, touchPoint.getY() - surHeight/2)) {
					return overlay;
				}
			}
			
			// A touch on no text overlay picks the first photo overlay, or nothing while there is
			// none yet.
			return overlays.isEmpty() ? null : overlays.get(0);
		}
	}
}
