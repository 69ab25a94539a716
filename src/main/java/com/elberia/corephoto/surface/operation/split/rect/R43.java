/*
 * Fills the top row of a 3x3 grid with three single cells and gives the fourth part the remaining
 * two rows at full width.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R43 extends AbstractSplit {
    public R43() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4)/3;
        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        parts[1] = new RectF(2*borderWidth + width, borderWidth, width, height);
        parts[2] = new RectF(3*borderWidth + 2*width, borderWidth, width, height);
        // The top, 2*borderWidth + height ≈ 0.347, plus the span 2*height + borderWidth ≈ 0.633
        // reaches 0.98, keeping the same one-border margin as the top row.
        parts[3] = new RectF(borderWidth, 2*borderWidth + height, borderWidth * 2 + 3*width, borderWidth + 2*height);
    }
}
