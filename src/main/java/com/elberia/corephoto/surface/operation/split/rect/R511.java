/*
 * Builds five rows on a 5x5 grid, each four cells wide: rows 0, 2 and 4 start at the left border
 * and rows 1 and 3 are inset by one cell.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R511 extends AbstractSplit {
    public R511() {
        borderWidth = 0.02f;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - 6 * borderWidth) / 5;
        float height = (1 - 6 * borderWidth) / 5;
        // rwidth = 4*0.176 + 3*0.02 = 0.764, and the inset rows start at width + 2*borderWidth =
        // 0.216, so they end at 0.98.
        float rwidth = 4* width + 3*borderWidth;
        parts[0] = new RectF(borderWidth, borderWidth, rwidth, height);
        parts[1] = new RectF(2*borderWidth + width, 2 * borderWidth + height, rwidth, height);
        parts[2] = new RectF(borderWidth, 3*borderWidth + 2*height, rwidth, height);
        parts[3] = new RectF(2 * borderWidth + width, 4 * borderWidth + 3* height, rwidth, height);
        parts[4] = new RectF(borderWidth, 5 * borderWidth + 4* height, rwidth, height);
    }
}
