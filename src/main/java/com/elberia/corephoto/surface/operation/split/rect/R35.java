/*
 * Lays out three parts on a 3x3 cell grid: a part two columns wide and the full height on the
 * left, and on the right a two-row part above a single cell.
 */
package com.elberia.corephoto.surface.operation.split.rect;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R35 extends AbstractSplit {
    public R35() {
        borderWidth = 0.02f;
        parts = new RectF[3];
        // updateParts runs last because it reads borderWidth and writes into the parts array
        // allocated just above it.
        updateParts();
    }

    @Override
    public void updateParts() {
        // With borderWidth 0.02, each cell is (1 - 0.08) / 3 ≈ 0.307, so three cells and four
        // borders add up to 1.
        float width = (1 - borderWidth * 4) / 3;
        float height = (1 - borderWidth * 4) / 3;
        parts[0] = new RectF(borderWidth, borderWidth, 2*width + borderWidth,3*height + 2*borderWidth);
        parts[1] = new RectF(3*borderWidth + 2*width, borderWidth, width, 2*height + borderWidth);
        parts[2] = new RectF(3*borderWidth + 2*width, 3*borderWidth + 2*height, width, height);
    }
}
