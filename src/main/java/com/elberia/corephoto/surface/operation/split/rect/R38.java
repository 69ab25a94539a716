/*
 * Places three parts, each one column wide and two rows tall, on a 3x3 grid: the outer columns
 * start a row down and the middle column starts at the top, the reverse of the stagger in R37.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Alternative cascade split for triple mode
 */
public class R38 extends AbstractSplit {
    public R38() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4) / 3;
        // The vertical span 2*height + borderWidth ≈ 0.633, started at the lower offset ≈ 0.347,
        // ends at 0.98, one border above the bottom edge.
        parts[0] = new RectF(borderWidth, 2*borderWidth + height, width, 2*height + borderWidth);
        parts[1] = new RectF(2*borderWidth + width, borderWidth, width, 2*height + borderWidth);
        parts[2] = new RectF(3*borderWidth + 2*width, 2*borderWidth + height, width, 2*height + borderWidth);
    }
}
