/*
 * Splits the unit square into five cells on a five-unit grid: four 2 by 2 corner squares and a
 * one-unit-wide vertical bar through the centre column.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R57 extends AbstractSplit {

    /**
     * 五个矩形 - 3*1*4
     */
    public R57() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Five units and six gaps share each side, giving (1 - 0.12) / 5 = 0.176; both axes use
        // the same formula.
        float unitWidth = (1 - borderWidth * 6) / 5;
        float unitHeight = (1 - borderWidth * 6) / 5;
        parts[0] = new RectF(borderWidth, borderWidth, unitWidth * 2 + borderWidth, unitHeight * 2 + borderWidth);
        parts[1] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
        // The centre column sits after two units and three gaps, at 0.06 + 0.352 = 0.412, and spans
        // three units plus the two gaps inside them.
        parts[2] = new RectF(borderWidth * 3 + unitWidth * 2, borderWidth * 2 + unitHeight * 1, unitWidth,
                unitHeight * 3 + borderWidth * 2);
        // The lower corners start after three units and four gaps, at 0.608, which leaves 0.372
        // for the cell plus the 0.02 edge gap.
        parts[3] = new RectF(borderWidth, borderWidth * 4 + unitHeight * 3, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
        parts[4] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth * 4 + unitHeight * 3, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
    }
}
