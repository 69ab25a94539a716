/*
 * Builds three stacked rows, each one padding further right than the row above. The constructor
 * sets borderWidth to 0.02 and three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R31 extends AbstractSplit {

    public R31() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        // w loses two paddings, equal to the third row's shift. h is (1 - 4 * 0.02) / 3 ≈ 0.3067.
        float w = 1.0f - padding * 2 - borderWidth * 2;
        float h = (1.0f - 4 * borderWidth) / 3;
        RectF rectF1 = new RectF(borderWidth, borderWidth, w, h);
        RectF rectF2 = new RectF(borderWidth + padding, borderWidth * 2 + h, w, h);
        RectF rectF3 = new RectF(borderWidth + padding * 2, borderWidth * 3 + h * 2, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
