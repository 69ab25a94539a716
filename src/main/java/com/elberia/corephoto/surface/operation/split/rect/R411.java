/*
 * Places a block of 3x3 cells at the top left of a 4x4 grid and three single cells: one in the
 * right column's second row, one in the bottom row's second column and one in the bottom-right
 * corner.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * One large part at the top left corner, three times the size of the other parts
 */
public class R411 extends AbstractSplit {

    public R411() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;
        float height = (1 - borderWidth * 5) / 4;
        // The block's height is built from width; this gives the right value because width and
        // height share the formula (1 - 5*borderWidth) / 4, both ≈ 0.715 here.
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, 3*width + 2*borderWidth);
        // x = 3*width + 4*borderWidth = 0.755 is the start of the fourth column, so a cell of
        // width 0.225 ends at 0.98.
        parts[1] = new RectF(3*width + 4*borderWidth, 2 * borderWidth + height, width, height);
        parts[2] = new RectF(2 *borderWidth + width, 4 * borderWidth + 3 * height, width, height);
        parts[3] = new RectF(3*width + 4*borderWidth, 4 * borderWidth + 3 * height, width, height);
    }
}
