/*
 * Builds three side-by-side columns, all moved down by the same amount. The constructor sets
 * borderWidth to 0.02 and three parts slots.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R34 extends AbstractSplit {

    public R34() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = (1.0f - borderWidth * 4) / 3;
        float h = 1.0f - padding * 3 - borderWidth * 2;

        // The top moves by 1.5 * padding, half of the 3 * padding taken off h. With padding 0.1
        // and borderWidth 0.02, the top is 0.17 and h is 0.66.
        RectF rectF1 = new RectF(borderWidth, borderWidth + padding * 1.5f, w, h);
        RectF rectF2 = new RectF(borderWidth * 2 + w, borderWidth + padding * 1.5f, w, h);
        RectF rectF3 = new RectF(borderWidth * 3 + w * 2, borderWidth + padding * 1.5f, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
        parts[2] = rectF3;
    }
}
