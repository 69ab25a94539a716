/*
 * Builds two side-by-side columns after the constructor sets borderWidth to 0.02 and a two-slot
 * parts array.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * 分割布局23,负责画布单元的生成
 */
public class R23 extends AbstractSplit {

    public R23() {
        borderWidth = 0.02f;
        parts = new RectF[2];
        updateParts();
    }

    @Override
    public void updateParts() {
        float w = (1.0f - 3 * borderWidth) / 2;
        float h = 1.0f - borderWidth * 2 - padding;

        RectF rectF1 = new RectF(borderWidth, borderWidth, w, h);
        // The second column starts two borders and one column across, 0.04 + 0.47 = 0.51 with
        // borderWidth 0.02, and is moved down by padding.
        RectF rectF2 = new RectF(borderWidth * 2 + w, borderWidth + padding, w, h);

        parts[0] = rectF1;
        parts[1] = rectF2;
    }
}
