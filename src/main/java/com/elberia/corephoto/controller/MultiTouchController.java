package com.elberia.corephoto.controller;

import android.view.MotionEvent;

/**
 * Moves the object under the finger: one finger drags it, two fingers also scale it (evenly, or
 * along x and y apart) and turn it. The canvas finds and selects the object, and reports and
 * takes its position and scale.
 */
public class MultiTouchController<T> {

	/**
	 * What the controller works on: the host view.
	 */
	public interface MultiTouchObjectCanvas<T> {

		/** The object at the touch point, or null. */
		public T getDraggableObjectAtPoint(PointInfo touchPoint);

		/** Fills objPosAndScaleOut with the object's current position, scale and angle. */
		public void getPositionAndScale(T obj, PositionAndScale objPosAndScaleOut);

		/** Applies a new position; false when the object refuses it. */
		public boolean setPositionAndScale(T obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint);

		/** Called when a touch starts, with the object under it or null. */
		public void selectObject(T obj, PointInfo touchPoint);
	}

	/**
	 * The fingers of one touch event: the first finger, or the midpoint of the first two.
	 */
	public static class PointInfo {
		private int numPoints;
		private float x, y, dx, dy;

		public void set(PointInfo other) {
			numPoints = other.numPoints;
			x = other.x;
			y = other.y;
			dx = other.dx;
			dy = other.dy;
		}

		void set(MotionEvent event) {
			// Only the first two fingers count; a third changes nothing. Fingers at (100, 200) and
			// (300, 200) give x 200, y 200, dx 200, dy 0, span 200, angle 0.
			numPoints = Math.min(event.getPointerCount(), 2);
			if (numPoints > 1) {
				x = (event.getX(0) + event.getX(1)) / 2;
				y = (event.getY(0) + event.getY(1)) / 2;
				dx = event.getX(1) - event.getX(0);
				dy = event.getY(1) - event.getY(0);
			} else {
				x = event.getX();
				y = event.getY();
				dx = dy = 0;
			}
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}

		public int getNumTouchPoints() {
			return numPoints;
		}

		float getSpan() {
			return (float) Math.hypot(dx, dy);
		}

		/**
		 * Radians from -pi to pi, of the line from the first finger to the second.
		 */
		float getAngle() {
			return (float) Math.atan2(dy, dx);
		}
	}

	/**
	 * An object's position (its centre), even scale, x and y scale and angle in radians, each
	 * with a flag that says whether a gesture may change it.
	 */
	public static class PositionAndScale {
		private float xOff, yOff, scale, scaleX, scaleY, angle;
		private boolean updateScale, updateScaleXY, updateAngle;

		public void set(float xOff, float yOff, boolean updateScale, float scale, boolean updateScaleXY,
				float scaleX, float scaleY, boolean updateAngle, float angle) {
			this.xOff = xOff;
			this.yOff = yOff;
			this.updateScale = updateScale;
			this.scale = scale;
			this.updateScaleXY = updateScaleXY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.updateAngle = updateAngle;
			this.angle = angle;
		}

		public float getXOff() {
			return xOff;
		}

		public float getYOff() {
			return yOff;
		}

		public float getScale() {
			return scale;
		}

		public float getScaleX() {
			return scaleX;
		}

		public float getScaleY() {
			return scaleY;
		}

		public float getAngle() {
			return angle;
		}
	}

	private final MultiTouchObjectCanvas<T> canvas;
	private final PointInfo current = new PointInfo();
	private final PointInfo start = new PointInfo();
	private final PositionAndScale startPos = new PositionAndScale();
	private final PositionAndScale newPos = new PositionAndScale();
	private T selected;

	public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
		this.canvas = canvas;
	}

	public boolean onTouchEvent(MotionEvent event) {
		current.set(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				selected = canvas.getDraggableObjectAtPoint(current);
				// Called even when nothing is under the finger, so the canvas learns of a touch on
				// empty space.
				canvas.selectObject(selected, current);
				anchor();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				// A finger came or went: start again from where the object is now, with the
				// fingers that stay.
				if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
					// The lifting finger still counts in this event, so it is left out, and the
					// position comes from a finger that stays.
					current.numPoints = event.getPointerCount() - 1 > 1 ? 2 : 1;
					int remaining = event.getActionIndex() == 0 ? 1 : 0;
					current.x = event.getX(remaining);
					current.y = event.getY(remaining);
					current.dx = current.dy = 0;
				}
				// Re-anchoring keeps the object from jumping when a finger comes or goes; later
				// moves are measured from here.
				anchor();
				break;
			case MotionEvent.ACTION_MOVE:
				if (selected != null) {
					move();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// With no selection, MOVE events do nothing until the next DOWN.
				selected = null;
				break;
			default:
				break;
		}
		// Every event is taken; otherwise the view would get no MOVE or UP after the DOWN.
		return true;
	}

	private void anchor() {
		start.set(current);
		if (selected != null) {
			canvas.getPositionAndScale(selected, startPos);
		}
	}

	private void move() {
		float scale = startPos.scale, scaleX = startPos.scaleX, scaleY = startPos.scaleY;
		float angle = startPos.angle;
		// Scaling and turning need two fingers both now and at the anchor, and a nonzero start
		// span to divide by.
		if (current.numPoints > 1 && start.numPoints > 1 && start.getSpan() > 0) {
			if (startPos.updateScale) {
				// Relative to the anchor, not the last event: a span of 100 at the start and 150
				// now turns a start scale of 2 into 3.
				scale *= current.getSpan() / start.getSpan();
			}
			if (startPos.updateScaleXY) {
				if (start.dx != 0) {
					// abs keeps the scale positive when the fingers cross on that axis; a zero
					// start distance leaves that axis unchanged.
					scaleX *= Math.abs(current.dx / start.dx);
				}
				if (start.dy != 0) {
					scaleY *= Math.abs(current.dy / start.dy);
				}
			}
			if (startPos.updateAngle) {
				angle += current.getAngle() - start.getAngle();
			}
		}
		// The object moves by the fingers' shift since the anchor: start x 100, now 130, start
		// offset 50 gives 80.
		newPos.set(startPos.xOff + current.x - start.x, startPos.yOff + current.y - start.y,
				startPos.updateScale, scale, startPos.updateScaleXY, scaleX, scaleY, startPos.updateAngle, angle);
		canvas.setPositionAndScale(selected, newPos, current);
	}
}
