/*
 * Derives four rows from a 4x4 cell grid in which each cell is (1 - 5 * 0.02) / 4 = 0.225.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Four wide rows, every second one shifted to the right
 */
public class R410 extends AbstractSplit {
    public R410() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        // Each row spans 3*width + 2*borderWidth = 0.715, so a row starting at the inset x = width
        // + 2*borderWidth = 0.265 ends at 0.98, one border from the edge.
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, height);
        parts[1] = new RectF(1.0f * width + 2*borderWidth, 2*borderWidth+ height, 3*width + 2*borderWidth, height);
        parts[2] = new RectF(borderWidth, 3*borderWidth + 2 * height, 3*width + 2*borderWidth, height);
        parts[3] = new RectF(1.0f * width + 2*borderWidth, 4*borderWidth+ 3 * height, 3*width + 2*borderWidth, height);
    }
}
