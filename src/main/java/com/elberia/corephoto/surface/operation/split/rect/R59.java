/*
 * Splits the unit square into five one-unit-wide vertical strips, each 0.568 tall (three units and
 * two gaps), stepped so their tops fall and rise again: 0.02, 0.216, 0.412, 0.216, 0.02.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R59 extends AbstractSplit {

    /**
     * 五个矩形 - 条形
     */
    public R59() {
        borderWidth = 0.02F;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float unitWidth = (1 - borderWidth * 6) / 5;
        float unitHeight = (1 - borderWidth * 6) / 5;
        parts[0] = new RectF(borderWidth, borderWidth, unitWidth, unitHeight * 3 + borderWidth * 2);
        parts[1] = new RectF(borderWidth * 2 + unitWidth, borderWidth * 2 + unitHeight, unitWidth,
                unitHeight * 3 + borderWidth * 2);
        // The middle strip starts two rows down at 0.412 and ends at 0.98, against the bottom gap;
        // the outer strips end higher, at 0.588.
        parts[2] = new RectF(borderWidth * 3 + 2 * unitWidth, borderWidth * 3 + unitHeight * 2, unitWidth,
                unitHeight * 3 + borderWidth * 2);
        parts[3] = new RectF(borderWidth * 4 + unitWidth * 3, borderWidth * 2 + unitHeight, unitWidth,
                unitHeight * 3 + borderWidth * 2 );
        parts[4] = new RectF(borderWidth * 5 + unitWidth * 4, borderWidth, unitWidth,
                unitHeight * 3 + borderWidth * 2);
    }
}
