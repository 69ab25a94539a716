package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

/**
 * One wide part on top, two small parts stacked at the bottom left and a larger part at the bottom right
 */
public class R45 extends AbstractSplit {
    /**
     * Padding is set here, but this updateParts never reads it.
     */
    public R45() {
        borderWidth = 0.02f;
        parts = new RectF[4];
        padding = 0.15f;
        updateParts();
    }

    @Override
    public void updateParts() {
        // The columns follow a 3-way split (≈ 0.3067) while the rows follow a 4-way split (0.225),
        // so parts mix both grids.
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - 5 * borderWidth) / 4;

        // The top part covers two rows: 2 * 0.225 + 0.02 = 0.47.
        parts[0] = new RectF(borderWidth, borderWidth, 3*width + 2*borderWidth, 2*height + borderWidth);
        parts[1] = new RectF(borderWidth, 3*borderWidth + 2*height, width, height);
        // The second small part starts at y = 4 * 0.02 + 3 * 0.225 = 0.755, the fourth row.
        parts[2] = new RectF(borderWidth, 4*borderWidth + 3*height, width, height);
        parts[3] = new RectF(2*borderWidth + width, 3 * borderWidth + 2* height, 2*width + borderWidth, 2*height + borderWidth);

    }
}
