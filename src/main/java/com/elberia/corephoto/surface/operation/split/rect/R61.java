/*
 * Splits the unit square into six equal cells, two columns of 0.47 by three rows, all shifted down
 * by the inherited padding; the left column holds cells 0 to 2, the right column 3 to 5.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R61 extends AbstractSplit {

    /**
     * 六个矩形 - 2*3
     */
    public R61() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 3) / 2;
        // Padding is taken out of the rows' height, so each row is (0.92 - padding) / 3 and the
        // bottom row still ends at 0.98.
        float unitHeight = (1 - borderWidth * 4 - padding) / 3;
        parts[0] = new RectF(borderWidth, padding + borderWidth, unitWidth, unitHeight);
        parts[1] = new RectF(borderWidth, padding + borderWidth * 2 + unitHeight, unitWidth, unitHeight);
        parts[2] = new RectF(borderWidth, padding + borderWidth * 3 + unitHeight * 2, unitWidth, unitHeight);
        parts[3] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth, unitWidth, unitHeight);
        parts[4] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth * 2 + unitHeight, unitWidth,
                unitHeight);
        parts[5] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth * 3 + unitHeight * 2, unitWidth,
                unitHeight);
    }
}
