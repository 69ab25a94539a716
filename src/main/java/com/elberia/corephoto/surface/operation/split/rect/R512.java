/*
 * Builds five rows four cells wide on a 5x5 grid: rows 0, 2 and 4 start one cell in and rows 1 and
 * 3 start at the left border, the reverse of R511.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Alternative version of staggered row split for penta mode
 */
public class R512 extends AbstractSplit {
    public R512() {
        borderWidth = 0.02f;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Cells are (1 - 6 * 0.02) / 5 = 0.176, because five cells share the space with six
        // borders.
        float width = (1 - 6 * borderWidth) / 5;
        float height = (1 - 6 * borderWidth) / 5;
        float rwidth = 4* width + 3*borderWidth;
        // The inset x = width + 2*borderWidth = 0.216 plus rwidth 0.764 ends at 0.98, which leaves
        // one border on the right.
        parts[0] = new RectF(width + 2*borderWidth, borderWidth, rwidth, height);
        parts[1] = new RectF(borderWidth, 2 * borderWidth + height, rwidth, height);
        parts[2] = new RectF(width + 2*borderWidth, 3*borderWidth + 2*height, rwidth, height);
        parts[3] = new RectF(borderWidth, 4 * borderWidth + 3* height, rwidth, height);
        parts[4] = new RectF(width + 2*borderWidth, 5 * borderWidth + 4* height, rwidth, height);
    }
}
