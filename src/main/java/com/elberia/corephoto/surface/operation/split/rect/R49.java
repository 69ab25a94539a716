/*
 * Computes four rows three cells wide on a 4x4 grid: rows 0 and 2 start at the left border and
 * rows 1 and 3 are inset by one cell, the same geometry as R410.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R49 extends AbstractSplit {
    public R49() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, height);
        // The inset width + 2*borderWidth = 0.265 plus the span 3*width + 2*borderWidth = 0.715
        // ends the row at 0.98.
        parts[1] = new RectF(width + 2*borderWidth, 2*borderWidth+ height, 3*width + 2*borderWidth, height);
        parts[2] = new RectF(borderWidth, 3*borderWidth + 2 * height, 3*width + 2*borderWidth, height);
        parts[3] = new RectF(width + 2*borderWidth, 4*borderWidth+ 3 * height, 3*width + 2*borderWidth, height);
    }
}
