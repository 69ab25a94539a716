/*
 * Stacks three full-width rows under a band of size padding above the first row; padding is read
 * from the base class and is not set here.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R39 extends AbstractSplit {
    public R39() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        updateParts();
    }

    @Override
    public void updateParts() {
        float width = (1 - borderWidth * 4) / 3;
        // Subtracting padding before dividing keeps padding + 4 borders + 3 rows equal to 1, so a
        // larger padding shrinks every row.
        float height = (1 - borderWidth * 4 - padding)/3;
        parts[0] = new RectF(borderWidth, padding + borderWidth, 3*width + 2*borderWidth, height);
        parts[1] = new RectF(borderWidth, 2*borderWidth + padding + height, 3*width + 2*borderWidth, height);
        // The row width 3*width + 2*borderWidth ≈ 0.96 reaches from the left border to the right
        // one.
        parts[2] = new RectF(borderWidth, 3*borderWidth + padding + 2*height, 3*width + 2*borderWidth, height);

    }
}
