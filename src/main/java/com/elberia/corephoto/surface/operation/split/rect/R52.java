/*
 * Splits a grid of four columns by three rows into a large block at the top left, two single cells
 * stacked to its right, and two half-width parts along the bottom.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R52 extends AbstractSplit {
    public R52() {
        borderWidth = 0.02f;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        // The width divides by four columns and the height by three rows, which gives cells of
        // 0.225 by ≈ 0.307.
        float width = (1 - 5 * borderWidth) / 4;
        float height = (1 - 4 * borderWidth) / 3;
        // The block spans 3*width + 2*borderWidth = 0.715 by 2*height + borderWidth ≈ 0.633,
        // leaving the fourth column for parts 1 and 2.
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, 2*height + borderWidth);
        parts[1] = new RectF(3*width + 4*borderWidth, borderWidth,  width, height);
        parts[2] = new RectF(3*width + 4*borderWidth, 2*borderWidth + height, width, height);
        parts[3] = new RectF(borderWidth, 3*borderWidth + 2*height, 2*width + borderWidth, height);
        parts[4] = new RectF(2*width + 3*borderWidth, 3*borderWidth + 2*height, 2*width + borderWidth, height);
    }
}
