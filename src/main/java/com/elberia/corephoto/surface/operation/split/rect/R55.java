/*
 * Splits the unit square into five cells: two half-width cells across the top, then a tall cell
 * over the lower two rows at left beside two small cells stacked at right.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R55 extends AbstractSplit {

    /**
     * 五个矩形
     */
    public R55() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitSize = (1 - borderWidth * 5) / 4;
        float firstSize = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, unitSize * 2 + borderWidth, firstSize);
        parts[1] = new RectF(borderWidth * 3 + unitSize * 2, borderWidth, unitSize * 2 + borderWidth,
                firstSize);
        parts[2] = new RectF(borderWidth, borderWidth * 2 + firstSize, unitSize * 3 + borderWidth * 2,
                firstSize * 2 + borderWidth);
        // The right column starts after three units and four gaps, 0.08 + 0.675 = 0.755, so its
        // 0.225 width ends at 0.98.
        parts[3] = new RectF(borderWidth * 4 + unitSize * 3, borderWidth * 2 + firstSize, unitSize, firstSize);
        parts[4] = new RectF(borderWidth * 4 + unitSize * 3, borderWidth * 3 + firstSize * 2, unitSize,
                firstSize);
    }
}
