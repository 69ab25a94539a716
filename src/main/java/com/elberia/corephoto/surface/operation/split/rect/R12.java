/*
 * Builds one cell from borderWidth 0.02. The constructor sets it along with a one-slot parts array
 * before updateParts fills that array.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R12 extends AbstractSplit {

    public R12() {
        borderWidth = 0.02f;
        parts = new RectF[1];
        updateParts();
    }

    @Override
    public void updateParts() {
        // Here padding comes off the horizontal value only.
        float w = 1.0f - borderWidth * 2 - padding;
        float h = 1.0f - borderWidth * 2;
        RectF rectF = new RectF(borderWidth, borderWidth, w, h);

        parts[0] = rectF;
    }
}
