/*
 * Builds three stacked rows that span the full width. The constructor sets borderWidth to 0.02 and
 * three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R310 extends AbstractSplit {

    public R310() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = (1.0f - borderWidth * 4) / 3;
        float h = (1.0f - borderWidth * 4 - padding) / 3;

        // w * 3 + 2 * borderWidth works back to 1 - 2 * borderWidth, which is 0.96 with
        // borderWidth 0.02. The three rows and four borders add up to 1 - padding.
        RectF rectF1 = new RectF(borderWidth, borderWidth, w * 3 + 2 * borderWidth, h);
        RectF rectF2 = new RectF(borderWidth, borderWidth * 2 + h, w * 3 + 2 * borderWidth, h);
        RectF rectF3 = new RectF(borderWidth, borderWidth * 3 + 2 * h, w * 3 + 2 * borderWidth, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
