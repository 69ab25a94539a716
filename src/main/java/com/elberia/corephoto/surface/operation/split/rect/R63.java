/*
 * Splits the unit square into six cells, two columns of 0.47 by three rows, each (0.92 - padding)
 * / 3 high, with the inherited padding shifting all but the first cell down.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R63 extends AbstractSplit {

    /**
     * 六个矩形 - 2*3
     */
    public R63() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 3) / 2;
        float unitHeight = (1 - borderWidth * 4 - padding) / 3;
        // This cell alone ignores padding, so the gap below it is padding + 0.02, while the right
        // column moves down by padding as a whole.
        parts[0] = new RectF(borderWidth, borderWidth, unitWidth, unitHeight);
        parts[1] = new RectF(borderWidth, padding + borderWidth * 2 + unitHeight, unitWidth, unitHeight);
        parts[2] = new RectF(borderWidth, padding + borderWidth * 3 + unitHeight * 2, unitWidth, unitHeight);
        parts[3] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth, unitWidth, unitHeight);
        parts[4] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth * 2 + unitHeight, unitWidth,
                unitHeight);
        parts[5] = new RectF(borderWidth * 2 + unitWidth, padding + borderWidth * 3 + unitHeight * 2, unitWidth,
                unitHeight);
    }
}
