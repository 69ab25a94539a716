/*
 * Builds three side-by-side columns, each one padding lower than the one before. The constructor
 * sets borderWidth to 0.02 and three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R32 extends AbstractSplit {

    public R32() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = (1.0f - borderWidth * 4) / 3;
        // h loses two paddings, equal to the third column's downward shift. With borderWidth 0.02
        // and padding 0.05, h = 0.86.
        float h = 1.0f - padding * 2 - borderWidth * 2;

        RectF rectF1 = new RectF(borderWidth, borderWidth, w, h);
        RectF rectF2 = new RectF(borderWidth * 2 + w, padding + borderWidth, w, h);
        RectF rectF3 = new RectF(borderWidth * 3 + w * 2, padding * 2 + borderWidth, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
