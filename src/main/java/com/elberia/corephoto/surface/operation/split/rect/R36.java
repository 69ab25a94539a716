/*
 * Splits the unit area into three parts on a 3x3 cell grid: the top-left cell, a part two cells
 * tall beneath it, and a right part two columns wide that spans the full height.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R36 extends AbstractSplit {
    public R36() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        parts[1] = new RectF(borderWidth, 2*borderWidth + height, width, 2*height + borderWidth);
        // The span 3*height + 2*borderWidth ≈ 0.96 covers all three rows and the two inner
        // borders, and 2*width + borderWidth ≈ 0.633 covers two columns.
        parts[2] = new RectF(2*borderWidth + width, borderWidth, 2*width + borderWidth,3*height + 2*borderWidth);
    }
}
