/*
 * Places a block of 3x3 cells at the bottom right of a 4x4 grid, with single cells at the top-left
 * corner, the top row's third column and the left column's third row.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R412 extends AbstractSplit {
    public R412() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        // An offset of 2*borderWidth + width = 0.245 on both axes plus a span of 0.715 ends the
        // block at 0.98; its height reuses width, which equals height.
        parts[0] = new RectF(2*borderWidth + width, 2 * borderWidth + height, 3*width + 2*borderWidth, 3*width + 2*borderWidth);
        parts[1] = new RectF(2 * width + 3*borderWidth, borderWidth, width, height);
        parts[2] = new RectF(borderWidth, borderWidth, width, height);
        parts[3] = new RectF(borderWidth, 2 * height + 3*borderWidth, width, height);
    }
}
