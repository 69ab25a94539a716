/*
 * Builds four half-width rows on a 4x4 grid whose x position alternates: rows 0 and 2 on the right
 * half and rows 1 and 3 on the left.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Mirrored variant of {@link R47}: the first row starts on the right
 */
public class R48 extends AbstractSplit {
    public R48() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Cells are (1 - 5 * 0.02) / 4 = 0.225, so a half-width row of two cells plus the border
        // between them is 0.47.
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        // Starting at 0.51 leaves exactly one border, 0.02, after the left half, which ends at
        // 0.49.
        parts[0] = new RectF(2*width + 3*borderWidth, borderWidth, 2*width + borderWidth, height);
        parts[1] = new RectF(borderWidth, 2 * borderWidth + height, 2*width + borderWidth, height);
        parts[2] = new RectF(2*width + 3*borderWidth, 3*borderWidth + 2 * height, 2*width + borderWidth, height);
        parts[3] = new RectF(borderWidth, 4*borderWidth+ 3 * height, 2*width + borderWidth, height);
    }
}
