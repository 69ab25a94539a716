/*
 * Splits the unit square into six one-unit-high horizontal strips stacked top to bottom, each
 * about 0.797 wide (five units and four gaps), alternately against the left gap and the right gap.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R65 extends AbstractSplit {

    /**
     * 六个矩形 - 1*6
     */
    public R65() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Six units and seven gaps per side give (1 - 0.14) / 6, about 0.143, which leaves one
        // unit empty beside each strip.
        float unitWidth = (1 - borderWidth * 7) / 6;
        float unitHeight = (1 - borderWidth * 7) / 6;
        parts[0] = new RectF(borderWidth , borderWidth, unitWidth * 5 + borderWidth * 4, unitHeight);
        // Odd-indexed strips start one unit and two gaps in, about 0.183, so they end at 0.98.
        parts[1] = new RectF(borderWidth * 2 + unitWidth * 1, borderWidth * 2 + unitHeight, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[2] = new RectF(borderWidth , borderWidth * 3 + unitHeight * 2, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[3] = new RectF(borderWidth * 2 + unitWidth * 1, borderWidth * 4 + unitHeight * 3, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[4] = new RectF(borderWidth , borderWidth * 5 + unitHeight * 4, unitWidth * 5 + borderWidth * 4,
                unitHeight);
        parts[5] = new RectF(borderWidth * 2 + unitWidth * 1, borderWidth * 6 + unitHeight * 5, unitWidth * 5 + borderWidth * 4,
                unitHeight);
    }
}
