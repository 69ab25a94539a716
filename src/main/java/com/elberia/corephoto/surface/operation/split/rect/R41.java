/*
 * Sets padding to 0.15, and updateParts then shifts each of the four rows one step further right
 * than the row above it.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Vertical-split parts with an increasing horizontal padding from top to bottom
 */
public class R41 extends AbstractSplit {
    public R41() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        // Must be assigned before updateParts, which uses it both for the row width and for the
        // offsets.
        padding = 0.15f;
        updateParts();
    }

    @Override
    public void updateParts() {
        // The width leaves room for three padding steps and the outer borders: 1 - 0.45 - 0.04 =
        // 0.51, so the last row, at x = 0.47, ends at 0.98.
        float width = (1f - 3 * padding - 2 * borderWidth);
        float height = (1 - 5 * borderWidth) / 4;
        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        parts[1] = new RectF(borderWidth + padding, 2 * borderWidth + height, width, height);
        parts[2] = new RectF(borderWidth + 2 * padding, 3 * borderWidth + 2 * height, width, height);
        parts[3] = new RectF(borderWidth + 3 * padding, 4 * borderWidth + 3 * height, width, height);
    }
}
