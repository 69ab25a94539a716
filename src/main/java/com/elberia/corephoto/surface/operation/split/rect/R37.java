/*
 * Builds three parts, each one column wide and two rows tall on a 3x3 grid; the left and right
 * columns start at the top and the middle one starts a row lower.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R37 extends AbstractSplit {
    public R37() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, width, 2*height + borderWidth);
        // The top, 2*borderWidth + height ≈ 0.347, moves this part down by one cell plus one
        // border, so it ends at 0.347 + 0.633 = 0.98.
        parts[1] = new RectF(2*borderWidth + width, 2*borderWidth + height, width, 2*height + borderWidth);
        parts[2] = new RectF(3*borderWidth + 2*width, borderWidth, width, 2*height + borderWidth);
    }
}
