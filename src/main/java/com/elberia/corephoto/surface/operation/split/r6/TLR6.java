/*
 * Lays out six cells on a three-by-three grid. parts[0] starts at the top-left border, and
 * parts[1] to parts[3] fill the right column. parts[4] and parts[5] take the first two cells of
 * the bottom row.
 */
package com.elberia.corephoto.surface.operation.split.r6;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class TLR6 extends AbstractSplit{

    public TLR6() {
        super(6);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/blr6.jpg";
    }

    @Override
    public void updateParts() {
        // With borderWidth 0.02 each cell is 0.92 / 3 ≈ 0.3067. At borderWidth 0.25 or more, the
        // checks below substitute 0.02.
        float partWidth = (1.0f - 4 * borderWidth) / 3;
        float partHeight = (1.0f - 4 * borderWidth) / 3;

        if (partWidth <= 0) {
            partWidth = 0.02f;
        }
        if (partHeight <= 0) {
            partHeight = 0.02f;
        }

        parts[0] = new RectF(borderWidth, borderWidth,
                1.0f - partWidth - borderWidth * 3, 1.0f - partHeight - borderWidth * 3);//大矩形

        //第三列
        parts[1] = new RectF(1.0f - partWidth - borderWidth,
                borderWidth,
                partWidth,
                partHeight);//第一排2
        // The middle cell sits two borders and one cell down, which is ≈ 0.3467 with borderWidth
        // 0.02.
        parts[2] = new RectF(1.0f - partWidth - borderWidth,
                borderWidth * 2 + 1 * partHeight,
                partWidth,
                partHeight);//第二排2
        parts[3] = new RectF(1.0f - partWidth - borderWidth,
                1.0f - partHeight - borderWidth,
                partWidth,
                partHeight);//第三排2

        // The bottom row uses the same top as parts[3], 1.0 - partHeight - borderWidth, which is ≈
        // 0.6733 with borderWidth 0.02.
        parts[4] = new RectF(borderWidth, 1.0f - partHeight - borderWidth, partWidth, partHeight);//第三排0
        parts[5] = new RectF(borderWidth * 2 + partWidth, 1.0f - partHeight - borderWidth, partWidth, partHeight);//第三排1

    }
}
