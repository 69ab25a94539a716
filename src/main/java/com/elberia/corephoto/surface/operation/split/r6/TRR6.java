/*
 * Lays out six cells on a three-by-three grid. parts[1] to parts[3] fill the left column, and
 * parts[4] and parts[5] take the second and third cells of the bottom row. parts[0] starts at the
 * top border, just right of the left column.
 */
package com.elberia.corephoto.surface.operation.split.r6;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class TRR6 extends AbstractSplit{
    public TRR6() {
        super(6);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/brr6.jpg";
    }

    @Override
    public void updateParts() {
        float partWidth = (1.0f - 4 * borderWidth) / 3;
        float partHeight = (1.0f - 4 * borderWidth) / 3;

        if (partWidth <= 0) {
            partWidth = 0.02f;
        }
        if (partHeight <= 0) {
            partHeight = 0.02f;
        }

        // The left offset of two borders plus one cell is ≈ 0.3467 with borderWidth 0.02. The last
        // two arguments each come to ≈ 0.6333.
        parts[0] = new RectF(borderWidth * 2 + partWidth, borderWidth,
                1.0f - partWidth - borderWidth * 3, 1.0f - partHeight - borderWidth * 3);//大矩形

        //第一列
        parts[1] = new RectF(borderWidth,
                borderWidth,
                partWidth,
                partHeight);//第一排0
        parts[2] = new RectF(borderWidth,
                borderWidth * 2 + 1 * partHeight,
                partWidth,
                partHeight);//第二排0
        parts[3] = new RectF(borderWidth,
                1.0f - partHeight - borderWidth,
                partWidth,
                partHeight);//第三排0

        parts[4] = new RectF(borderWidth * 2 + partWidth, 1.0f - partHeight - borderWidth, partWidth, partHeight);//第三排1
        // borderWidth * 3 + partWidth * 2 counts across to the third column. With borderWidth 0.02
        // it is ≈ 0.6733, equal to 1 - partWidth - borderWidth.
        parts[5] = new RectF(borderWidth * 3 + partWidth * 2, 1.0f - partHeight - borderWidth, partWidth, partHeight);//第三排2
    }
}
