/*
 * Splits the unit square into six one-unit-wide vertical strips side by side, each about 0.797
 * tall, with odd-indexed strips at the top gap and even ones pushed down to end at 0.98.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R68 extends AbstractSplit {

    /**
     * 六个矩形 - 6*1
     */
    public R68() {
        borderWidth = 0.02F;
        parts = new RectF[6];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 7) / 6;
        float unitHeight = (1 - borderWidth * 7) / 6;
        // The first strip starts one unit and two gaps down, about 0.183; the strips then
        // alternate between this offset and the 0.02 top gap.
        parts[0] = new RectF(borderWidth , borderWidth * 2 + unitHeight, unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[1] = new RectF(borderWidth * 2 + unitWidth * 1 , borderWidth, unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[2] = new RectF(borderWidth * 3 + unitWidth * 2, borderWidth * 2 + unitHeight , unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[3] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth, unitWidth, unitHeight * 5 + borderWidth * 4 );
        parts[4] = new RectF(borderWidth * 5 + unitWidth * 4, borderWidth * 2 + unitHeight, unitWidth, unitHeight * 5 + borderWidth * 4);
        parts[5] = new RectF(borderWidth *6 + unitWidth * 5, borderWidth, unitWidth, unitHeight * 5 + borderWidth * 4);
    }
}
