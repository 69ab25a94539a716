/*
 * Builds two stacked rows after the constructor sets borderWidth to 0.02 and sizes parts to two.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * 分割布局21,负责画布单元的生成
 */
public class R21 extends AbstractSplit {

    public R21() {
        borderWidth = 0.02f;
        parts = new RectF[2];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = 1.0f - borderWidth * 2 - padding;
        // Two rows and three borders share 1.0, so each row is 0.47 with borderWidth 0.02. Only
        // the first row is shifted right by padding.
        float h = (1.0f - 3 * borderWidth) / 2;

        RectF rectF1 = new RectF(borderWidth + padding, borderWidth, w, h);
        RectF rectF2 = new RectF(borderWidth, borderWidth * 2 + h, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
    }
}
