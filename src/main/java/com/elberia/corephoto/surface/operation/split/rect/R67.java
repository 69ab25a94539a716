/*
 * Splits the unit square into six one-unit-wide vertical strips side by side, each about 0.797
 * tall (five units and four gaps), with even-indexed strips at the top gap and odd ones pushed
 * down to end at 0.98.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R67 extends AbstractSplit {

    /**
     * 六个矩形 - 6*1
     */
    public R67() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 7) / 6;
        float unitHeight = (1 - borderWidth * 7) / 6;
        parts[0] = new RectF(borderWidth , borderWidth, unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[1] = new RectF(borderWidth * 2 + unitWidth * 1 , borderWidth * 2 + unitHeight, unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[2] = new RectF(borderWidth * 3 + unitWidth * 2, borderWidth , unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[3] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth * 2 + unitHeight, unitWidth, unitHeight * 5 + borderWidth * 4 );
        parts[4] = new RectF(borderWidth * 5 + unitWidth * 4, borderWidth , unitWidth, unitHeight * 5 + borderWidth * 4);
        // The last column starts after five units and six gaps, about 0.837, and is one unit wide,
        // so it ends at 0.98.
        parts[5] = new RectF(borderWidth *6 + unitWidth * 5, borderWidth * 2 + unitHeight, unitWidth, unitHeight * 5 + borderWidth * 4);
    }
}
