/*
 * Sets padding to 0.15, and updateParts then lowers each of the four columns one step further than
 * the column to its left.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * Vertical parts with an increasing vertical padding from left to right
 */
public class R42 extends AbstractSplit {
    public R42() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        padding = 0.15f;
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - 5 * borderWidth) / 4;
        // The height reserves three padding steps and two borders: 1 - 0.45 - 0.04 = 0.51, so the
        // last column starts at y = 0.47 and ends at 0.98.
        float height = (1f - 3 * padding - 2 *borderWidth);
        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        parts[1] = new RectF(2 * borderWidth + width, borderWidth + padding, width, height);
        parts[2] = new RectF(3 * borderWidth + 2 * width, borderWidth + padding * 2, width, height);
        // The x offset (i + 1) * borderWidth + i * width places the columns side by side with one
        // border between them.
        parts[3] = new RectF(4 * borderWidth + 3 * width, borderWidth + padding * 3, width, height);
    }
}
