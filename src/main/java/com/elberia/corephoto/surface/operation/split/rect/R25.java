/*
 * Builds two stacked rows, both shifted down by padding. The constructor sets borderWidth to 0.02
 * and a two-slot parts array.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * 分割布局25,负责画布单元的生成
 */
public class R25 extends AbstractSplit {

    public R25() {
        borderWidth = 0.02f;
        parts = new RectF[2];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = 1.0f - borderWidth * 2;
        // Padding is split across both rows. With borderWidth 0.02 and padding 0.1, h = 0.42 and
        // the rows start at 0.12 and 0.56.
        float h = (1.0f - 3 * borderWidth - padding) / 2;

        RectF rectF1 = new RectF(borderWidth, borderWidth + padding, w, h);
        RectF rectF2 = new RectF(borderWidth, padding + borderWidth * 2 + h, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
    }
}
