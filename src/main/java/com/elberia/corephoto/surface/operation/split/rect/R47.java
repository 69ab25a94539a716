/*
 * Builds four half-width rows on a 4x4 grid that alternate sides: rows 0 and 2 sit on the left and
 * rows 1 and 3 on the right.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R47 extends AbstractSplit {
    public R47() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        parts[0] = new RectF(borderWidth, borderWidth, 2*width + borderWidth, height);
        // The right-hand rows start at 2*width + 3*borderWidth = 0.51 and span 2*width +
        // borderWidth = 0.47, so they end at 0.98.
        parts[1] = new RectF(2*width + 3*borderWidth, 2 * borderWidth + height, 2*width + borderWidth, height);
        parts[2] = new RectF(borderWidth, 3*borderWidth + 2 * height, 2*width + borderWidth, height);
        parts[3] = new RectF(2*width + 3*borderWidth, 4*borderWidth+ 3 * height, 2*width + borderWidth, height);
    }
}
