/*
 * Splits the unit square into five cells with 0.02 gaps: two small cells stacked at left beside a
 * tall cell spanning two rows, above two half-width cells across the bottom.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R53 extends AbstractSplit {

    /**
     * 五个矩形
     */
    public R53() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Four columns and five gaps give 0.225 each; every RectF here holds x, y, width and
        // height, so the tall cell is 0.715 wide (three units and two gaps).
        float unitSize = (1 - borderWidth * 5) / 4;
        float firstSize = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, unitSize, firstSize);
        parts[1] = new RectF(borderWidth, borderWidth * 2 + firstSize, unitSize, firstSize);
        parts[2] = new RectF(borderWidth * 2 + unitSize, borderWidth, unitSize * 3 + borderWidth * 2,
                firstSize * 2 + borderWidth);
        parts[3] = new RectF(borderWidth, borderWidth * 3 + firstSize * 2, unitSize * 2 + borderWidth,
                firstSize);
        parts[4] = new RectF(borderWidth * 3 + unitSize * 2, borderWidth * 3 + firstSize * 2,
                unitSize * 2 + borderWidth, firstSize);
    }
}
