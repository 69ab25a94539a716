/*
 * Gives the first part the top two rows of a 3x3 grid at full width and places three single cells
 * along the bottom row.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R44 extends AbstractSplit {
    public R44() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4)/3;
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, height * 2 + borderWidth);
        // The bottom row starts at 3*borderWidth + 2*height ≈ 0.673, below two cells and three
        // borders.
        parts[1] = new RectF(borderWidth, 3*borderWidth + 2*height, width, height);
        parts[2] = new RectF(2*borderWidth + width, 3*borderWidth + 2 * height, width, height);
        parts[3] = new RectF(3*borderWidth + 2 * width, 3*borderWidth + 2 *height, width, height);
    }
}
