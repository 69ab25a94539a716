/*
 * Splits the unit square into six equal cells, two columns of 0.47 by three rows, with cells 0 to
 * 2 down the left column and 3 to 5 down the right.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R62 extends AbstractSplit {

    /**
     * 六个矩形 - 2*3
     */
    public R62() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 3) / 2;
        // The inherited padding shrinks each row, but no cell is offset by it, so the grid ends at
        // 0.98 - padding and that much is left empty at the bottom.
        float unitHeight = (1 - borderWidth * 4 - padding) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, unitWidth, unitHeight);
        parts[1] = new RectF(borderWidth, 2 * borderWidth + unitHeight, unitWidth, unitHeight);
        parts[2] = new RectF(borderWidth, 3 * borderWidth + unitHeight * 2, unitWidth, unitHeight);
        parts[3] = new RectF(borderWidth * 2 + unitWidth, borderWidth, unitWidth, unitHeight);
        parts[4] = new RectF(borderWidth * 2 + unitWidth, borderWidth * 2 + unitHeight, unitWidth,
                unitHeight);
        parts[5] = new RectF(borderWidth * 2 + unitWidth, borderWidth * 3 + unitHeight * 2, unitWidth,
                unitHeight);
    }
}
