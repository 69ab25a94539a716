/*
 * Builds one cell. The constructor sets borderWidth to 0.02 and creates a one-slot parts array,
 * then runs updateParts.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R13 extends AbstractSplit {

    public R13() {
        borderWidth = 0.02f;
        parts = new RectF[1];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = 1.0f - borderWidth * 2;
        float h = 1.0f - borderWidth * 2 - padding;
        // The top moves down by padding and the vertical value shrinks by the same amount, giving
        // 0.12 and 0.86 with padding 0.1.
        RectF rectF = new RectF(borderWidth, borderWidth + padding, w, h);

        parts[0] = rectF;
    }
}
