/*
 * Builds three stacked rows, all indented by the same amount. The constructor sets borderWidth to
 * 0.02 and three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R33 extends AbstractSplit {

    public R33() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = 1.0f - padding * 3 - borderWidth * 2;
        float h = (1.0f - borderWidth * 4) / 3;


        // The left edge moves by 1.5 * padding, half of the 3 * padding taken off w. With padding
        // 0.1 and borderWidth 0.02, the left is 0.17 and w is 0.66.
        RectF rectF1 = new RectF(borderWidth + padding * 1.5f, borderWidth, w, h);
        RectF rectF2 = new RectF(borderWidth + padding * 1.5f, borderWidth * 2 + h, w, h);
        RectF rectF3 = new RectF(borderWidth + padding * 1.5f, borderWidth * 3 + 2 * h, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
