/*
 * Lays out six cells on a three-by-three grid of equal cells. parts[1] to parts[3] sit along the
 * top row, and parts[4] and parts[5] fill the lower two rows of the right column. parts[0] starts
 * at the left border just below the top row.
 */
package com.elberia.corephoto.surface.operation.split.r6;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class BLR6 extends AbstractSplit{

    public BLR6() {
        super(6);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/tlr6.jpg";
    }

    @Override
    public void updateParts() {
        // Three cells and four borders share 1.0 in each direction, so with borderWidth 0.02 a
        // cell is 0.92 / 3 ≈ 0.3067.
        float partWidth = (1.0f - 4 * borderWidth) / 3;
        float partHeight = (1.0f - 4 * borderWidth) / 3;

        // From borderWidth 0.25 upward the formula gives zero or less, so a fixed 0.02 is used
        // instead.
        if (partWidth <= 0) {
            partWidth = 0.02f;
        }
        if (partHeight <= 0) {
            partHeight = 0.02f;
        }

        // Its last two arguments each equal two cells plus one border, which is 1 - 0.3067 - 0.06
        // ≈ 0.6333 with borderWidth 0.02.
        parts[0] = new RectF(borderWidth, borderWidth * 2 + partHeight,
                1.0f - partWidth - borderWidth * 3, 1.0f - partHeight - borderWidth * 3);//大矩形

        parts[1] = new RectF(borderWidth, borderWidth, partWidth, partHeight);//第一排0
        parts[2] = new RectF(borderWidth * 2 + partWidth, borderWidth, partWidth, partHeight);//第一排1

        parts[3] = new RectF(1.0f - partWidth - borderWidth,
                borderWidth,
                partWidth,
                partHeight);//第一排2
        parts[4] = new RectF(1.0f - partWidth - borderWidth,
                borderWidth * 2 + partHeight,
                partWidth,
                partHeight);//第二排2
        parts[5] = new RectF(1.0f - partWidth - borderWidth,
                1.0f - partHeight - borderWidth,
                partWidth,
                partHeight);//第三排2
    }
}
