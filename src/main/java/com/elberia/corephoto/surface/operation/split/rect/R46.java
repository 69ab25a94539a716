/*
 * Divides the area into three columns and four rows: two stacked cells at the top left, a
 * two-by-two block to their right, and a full-width part over the lower two rows.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R46 extends AbstractSplit {
    public R46() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        padding = 0.15f;
        updateParts();
    }

    @Override
    public void updateParts() {
        // The width uses three columns and the height four rows, so cells are ≈ 0.307 wide and
        // 0.225 tall rather than square.
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - 5 * borderWidth) / 4;

        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        parts[1] = new RectF(borderWidth, 2*borderWidth + height, width, height);
        parts[2] = new RectF(2 * borderWidth + width, borderWidth, 2*width + borderWidth, 2*height + borderWidth);
        parts[3] = new RectF(borderWidth, 3*borderWidth + 2*height, 3*width + 2*borderWidth, 2*height + borderWidth);
    }
}
