/*
 * Builds two stacked rows starting from the top. The constructor sets borderWidth to 0.02 and a
 * two-slot parts array.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * 分割布局26,负责画布单元的生成
 */
public class R26 extends AbstractSplit {

    public R26() {
        borderWidth = 0.02f;
        parts = new RectF[2];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = 1.0f - borderWidth * 2;
        float h = (1.0f - 3 * borderWidth - padding) / 2;

        RectF rectF1 = new RectF(borderWidth, borderWidth, w, h);
        // The two rows and three borders add up to 1.0 - padding. With padding 0.1 and borderWidth
        // 0.02, h is 0.42.
        RectF rectF2 = new RectF(borderWidth, borderWidth * 2 + h, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
    }
}
