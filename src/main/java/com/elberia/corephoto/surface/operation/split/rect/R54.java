/*
 * Splits the unit square into five cells: two half-width cells across the top, then two small
 * cells stacked at left beside a tall cell filling the lower two rows.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R54 extends AbstractSplit {

    /**
     * 五个矩形
     */
    public R54() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitSize = (1 - borderWidth * 5) / 4;
        // Three rows and four gaps give about 0.307 each; the tall cell is two rows plus one gap,
        // about 0.633 high.
        float firstSize = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, unitSize * 2 + borderWidth, firstSize);
        parts[1] = new RectF(borderWidth * 3 + unitSize * 2, borderWidth, unitSize * 2 + borderWidth,
                firstSize);
        parts[2] = new RectF(borderWidth, borderWidth * 2 + firstSize, unitSize, firstSize);
        parts[3] = new RectF(borderWidth, borderWidth * 3 + firstSize * 2, unitSize, firstSize);
        parts[4] = new RectF(borderWidth * 2 + unitSize, borderWidth * 2 + firstSize, unitSize * 3 + borderWidth * 2,
                firstSize * 2 + borderWidth);
    }
}
