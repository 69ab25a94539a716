/*
 * Splits the unit square into five cells on a grid of five 0.176 units and six 0.02 gaps per side:
 * four 2 by 2 corner squares, 0.372 across, around a bar through the middle row.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R56 extends AbstractSplit {

    /**
     * 五个矩形 - 2*2*4
     */
    public R56() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 6) / 5;
        float unitHeight = (1 - borderWidth * 6) / 5;
        parts[0] = new RectF(borderWidth, borderWidth, unitWidth * 2 + borderWidth, unitHeight * 2 + borderWidth);
        parts[1] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
        // The bar starts one unit and two gaps in, at 0.216, and is 0.568 wide (three units and
        // two gaps), so it stops a column short of each side.
        parts[2] = new RectF(borderWidth * 2 + unitWidth, borderWidth * 3 + unitHeight * 2, unitWidth * 3 + borderWidth * 2,
                unitHeight);
        parts[3] = new RectF(borderWidth, borderWidth * 4 + unitHeight * 3, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
        parts[4] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth * 4 + unitHeight * 3, unitWidth * 2 + borderWidth,
                unitHeight * 2 + borderWidth);
    }
}
