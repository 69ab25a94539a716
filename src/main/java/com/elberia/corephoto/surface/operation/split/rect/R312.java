/*
 * Builds three cells, one per column, placed in the bottom row, then the top row, then the bottom
 * row. The constructor sets borderWidth to 0.02 and three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R312 extends AbstractSplit {

    public R312() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = (1.0f - borderWidth * 4) / 3;
        // Three rows and four borders total 1 - padding, so padding shortens each cell by a third
        // of its value.
        float h = (1.0f - borderWidth * 4 - padding) / 3;

        RectF rectF1 = new RectF(borderWidth, borderWidth * 3 + h * 2, w, h);
        RectF rectF2 = new RectF(borderWidth * 2 + w, borderWidth, w, h);
        RectF rectF3 = new RectF(borderWidth * 3 + w * 2, borderWidth * 3 + h * 2, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
