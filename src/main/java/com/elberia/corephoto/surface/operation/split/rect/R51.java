/*
 * Puts single cells in the four corners of a 4x4 grid and a two-by-two block in its centre,
 * leaving the other edge cells between them empty.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R51 extends AbstractSplit {
    public R51() {
        borderWidth = 0.02f;
        parts = new RectF[5];
        padding = 0.15f;
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 5) / 4;

        float height = (1 - borderWidth * 5) / 4;
        parts[0] = new RectF(borderWidth, borderWidth, width, height);
        // x = 3*width + 4*borderWidth = 0.755 is the start of the fourth column, so a corner cell
        // of width 0.225 ends at 0.98.
        parts[1] = new RectF(3 * width + 4 * borderWidth, borderWidth, width, height);
        // The centre block starts one cell and two borders in, at 0.245, and spans 2*width +
        // borderWidth = 0.47 each way, so it ends at 0.715.
        parts[2] = new RectF(width + 2 * borderWidth, 2* borderWidth + height, 2 * width + borderWidth, 2 *height + borderWidth);
        parts[3] = new RectF(borderWidth, 4 * borderWidth + 3 * height, width, height);
        parts[4] = new RectF(3 * width + 4 * borderWidth, 4 * borderWidth + 3 * height, width, height);
    }
}
