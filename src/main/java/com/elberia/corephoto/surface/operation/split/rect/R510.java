/*
 * Arranges five columns on a 5x5 grid, each three cells tall, with tops that step up to the middle
 * column and down again so they form a peak.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R510 extends AbstractSplit {
    public R510() {
        borderWidth = 0.02f;
        parts = new RectF[5];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - 6 * borderWidth) / 5;
        float height = (1 - 6 * borderWidth) / 5;
        // rheight = 3*height + 2*borderWidth = 3*0.176 + 0.04 = 0.568, the span of three rows and
        // the two borders between them.
        float rheight = 3* height + 2*borderWidth;
        // The outer columns start two rows down, at 3*borderWidth + 2*height = 0.412, and end at
        // 0.98.
        parts[0] = new RectF(borderWidth, 3 * borderWidth + 2*height, width, rheight);
        parts[1] = new RectF(2*borderWidth + width, 2 * borderWidth + height, width, rheight);
        parts[2] = new RectF(3*borderWidth + 2* width, borderWidth, width, rheight);
        parts[3] = new RectF(4 * borderWidth + 3* width, 2 * borderWidth + height, width, rheight);
        parts[4] = new RectF(5 * borderWidth + 4* width, 3 * borderWidth + 2*height, width, rheight);
    }
}
