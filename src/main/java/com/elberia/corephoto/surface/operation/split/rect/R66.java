/*
 * Splits the unit square into six one-unit-high horizontal strips stacked top to bottom, each
 * about 0.797 wide, alternately against the right gap and the left gap, starting on the right.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R66 extends AbstractSplit {

    /**
     * 六个矩形 - 1*6
     */
    public R66() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Six units and seven gaps per side give (1 - 0.14) / 6, about 0.143; each strip spans
        // five units and four gaps.
        float unitWidth = (1 - borderWidth * 7) / 6;
        float unitHeight = (1 - borderWidth * 7) / 6;
        // Starting one unit and two gaps in, about 0.183, the first strip ends at 0.98;
        // odd-indexed strips start at the 0.02 gap instead.
        parts[0] = new RectF(borderWidth *2 + unitWidth * 1 , borderWidth, unitWidth * 5 + borderWidth * 4, unitHeight);
        parts[1] = new RectF(borderWidth , borderWidth * 2 + unitHeight, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[2] = new RectF(borderWidth * 2 + unitWidth * 1, borderWidth * 3 + unitHeight * 2, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[3] = new RectF(borderWidth , borderWidth * 4 + unitHeight * 3, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[4] = new RectF(borderWidth * 2 + unitWidth * 1, borderWidth * 5 + unitHeight * 4, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[5] = new RectF(borderWidth , borderWidth * 6 + unitHeight * 5, unitWidth * 5 + borderWidth * 4,
                unitHeight);
    }
}
