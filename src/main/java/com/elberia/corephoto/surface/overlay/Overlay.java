package com.elberia.corephoto.surface.overlay;

import android.opengl.Matrix;

import com.elberia.corephoto.controller.MultiTouchController;

/**
 * A picture on a GL surface: the image it shows (a file, imgSrc 0, or an asset, imgSrc 1), the
 * display it is drawn in, and its place there. Centre, scale and angle follow the touch
 * controller: pixels from the display centre with y growing downward, angle in radians.
 */
public abstract class Overlay {
	public static final int DRAW_FIT = 0;
	public static final int DRAW_FILL = 1;
	public static final int DRAW_ORIGINAL = 2;

	protected String imagePath;
	protected int imgSrc;
	protected int drawMode;
	protected float displayWidth, displayHeight;
	protected float imageWidth, imageHeight;
	protected boolean isImageLoaded;

	/** Size of the drawn image as a fraction of the display. */
	protected float widthRatio = 1, heightRatio = 1;
	protected float centerX, centerY;
	protected float scaleX = 1, scaleY = 1;
	protected float angle;
	protected boolean enableTranslate = true, enableRotate = true, enableScale = true;
	/** While true, the next initPos puts the image back in the centre at its own scale. */
	protected boolean firstLoad = true;

	/** Sample window of the image: start sX, sY and size fW, fH, as fractions of it. */
	protected float sX = 0, sY = 0, fW = 1, fH = 1;

	protected float[] mTRSMatrix = new float[16];
	protected float[] mRotationMatrix = new float[16];
	protected float[] mTempMatrix = new float[16];

	public Overlay(String imagePath, int imgSrc, int displayWidth, int displayHeight, int drawMode) {
		this.imagePath = imagePath;
		this.imgSrc = imgSrc;
		this.displayWidth = displayWidth;
		this.displayHeight = displayHeight;
		this.drawMode = drawMode;
		Matrix.setIdentityM(mTRSMatrix, 0);
	}

	public abstract void load();

	public abstract void unload();

	public abstract void draw();

	/**
	 * Sets widthRatio and heightRatio from the image and display sizes: fit shows the whole image,
	 * fill covers the display, original keeps the image's pixel size.
	 */
	public void computeRatio() {
		if (drawMode == DRAW_ORIGINAL) {
			computeOriginalRatio();
			return;
		}
		// Needs a nonzero image height; updateWH calls this only once the image size is known.
		float imageRatio = imageWidth / imageHeight;
		float displayRatio = displayWidth / displayHeight;
		// Fit matches the side that would overflow, and fill matches the other one. A 400 by 200
		// image in a 300 by 300 display gives 1 by 0.5 when fitting and 2 by 1 when filling.
		boolean byWidth = (imageRatio > displayRatio) == (drawMode == DRAW_FIT);
		if (byWidth) {
			widthRatio = 1;
			heightRatio = displayRatio / imageRatio;
		} else {
			widthRatio = imageRatio / displayRatio;
			heightRatio = 1;
		}
	}

	protected void computeOriginalRatio() {
		// In pixels: a 150-pixel-wide image in a 300-pixel display gives 0.5.
		widthRatio = imageWidth / displayWidth;
		heightRatio = imageHeight / displayHeight;
	}

	protected void initPos() {
		if (firstLoad) {
			// Centre, unit scale and no turn only on the first load; later loads keep the user's
			// placement.
			centerX = centerY = 0;
			scaleX = scaleY = 1;
			angle = 0;
			firstLoad = false;
		}
	}

	/**
	 * Model matrix from the unit quad to clip space. An overlay that can neither move, turn nor
	 * scale covers the whole viewport.
	 */
	protected void updateMVMatrix() {
		Matrix.setIdentityM(mTRSMatrix, 0);
		if (!enableTranslate && !enableRotate && !enableScale) {
			return;
		}
		// Work in display pixels so that a turn does not shear the image.
		Matrix.scaleM(mTRSMatrix, 0, 2f / displayWidth, 2f / displayHeight, 1);
		if (enableTranslate) {
			// y is negated because the centre counts downward while clip space grows upward.
			Matrix.translateM(mTRSMatrix, 0, centerX, -centerY, 0);
		}
		if (enableRotate) {
			// The angle is negated for the same flip of y, and rotateM takes degrees.
			Matrix.rotateM(mTRSMatrix, 0, (float) Math.toDegrees(-angle), 0, 0, 1);
		}
		// Matrix calls multiply on the right, so this scale reaches the vertices first; the turn,
		// the move and the pixel-to-clip scale follow.
		Matrix.scaleM(mTRSMatrix, 0, getHalfWidth(), getHalfHeight(), 1);
	}

	private float getHalfWidth() {
		// Scale applies only when enabled, so a fixed-size overlay ignores stored scale values.
		return widthRatio * displayWidth / 2 * (enableScale ? scaleX : 1);
	}

	private float getHalfHeight() {
		return heightRatio * displayHeight / 2 * (enableScale ? scaleY : 1);
	}

	/**
	 * New display size; the ratio is worked out again once the image size is known.
	 */
	public void updateWH(int width, int height) {
		displayWidth = width;
		displayHeight = height;
		if (imageWidth > 0 && imageHeight > 0) {
			computeRatio();
		}
	}

	/**
	 * True when the point, in pixels from the display centre with y downward, lies on the drawn
	 * image.
	 */
	public boolean containsPoint(float x, float y) {
		float dx = x - centerX;
		float dy = y - centerY;
		// Turning the offset back by the angle puts it in the image's own axes, where the test is
		// a plain box.
		double cos = Math.cos(-angle), sin = Math.sin(-angle);
		float localX = (float) (dx * cos - dy * sin);
		float localY = (float) (dx * sin + dy * cos);
		// abs lets a negatively scaled image still contain points.
		return Math.abs(localX) <= Math.abs(getHalfWidth()) && Math.abs(localY) <= Math.abs(getHalfHeight());
	}

	/**
	 * Takes the place the touch controller worked out. Scale changes only with two fingers; a
	 * uniform scale keeps the x to y proportion.
	 */
	public boolean setPos(MultiTouchController.PositionAndScale pos, int uiMode, int touchCount) {
		if (enableTranslate) {
			centerX = pos.getXOff();
			centerY = pos.getYOff();
		}
		// One finger only moves the image; scale changes need two fingers.
		if (enableScale && touchCount > 1) {
			// The value 2 in uiMode scales x and y apart, and the value 1 allows turning.
			if ((uiMode & 2) != 0) {
				scaleX = pos.getScaleX();
				scaleY = pos.getScaleY();
			} else {
				// Maps the mean of the two scales to the new scale: scaleX 1 and scaleY 3 with a
				// new scale of 3 give 1.5 and 4.5.
				float factor = pos.getScale() / ((scaleX + scaleY) / 2);
				scaleX *= factor;
				scaleY *= factor;
			}
		}
		if (enableRotate && (uiMode & 1) != 0) {
			angle = pos.getAngle();
		}
		return true;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
		this.isImageLoaded = false;
	}

	public float getCenterX() {
		return centerX;
	}

	public void setCenterX(float centerX) {
		this.centerX = centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public void setCenterY(float centerY) {
		this.centerY = centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getAngle() {
		return angle;
	}

	public void setSX(float sX) {
		this.sX = sX;
	}

	public void setSY(float sY) {
		this.sY = sY;
	}

	public void setFW(float fW) {
		this.fW = fW;
	}

	public void setFH(float fH) {
		this.fH = fH;
	}
}
