/*
 * Lays out three columns of two cells each. The middle column splits evenly, while the left and
 * right columns move their row boundary by a fixed 0.2 in opposite directions.
 */
package com.elberia.corephoto.surface.operation.split.r6;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class L2M2R2Split extends AbstractSplit {

    public L2M2R2Split() {
        super(6);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/l2m2r2.jpg";
    }

    @Override
    public void updateParts() {
        // Columns take a three-way split of 1.0 minus four borders, and rows a two-way split minus
        // three borders. With borderWidth 0.02 these are ≈ 0.3067 and 0.47.
        float partWidth = (1.0f - 4 * borderWidth) / 3;
        float partHeight = (1.0f - 3 * borderWidth) / 2;

        float heightChange = 0.2f;

        if (partWidth <= 0) {
            partWidth = 0.02f;
        }
        if (partHeight <= 0) {
            partHeight = 0.02f;
        }
        // With borderWidth 0.02 the left column gets 0.67 then 0.27, and its second cell starts at
        // 0.04 + 0.47 + 0.2 = 0.71. The right column reverses this split.
        parts[0] = new RectF(borderWidth, borderWidth, partWidth, partHeight + heightChange);//第一个矩形
        parts[1] = new RectF(borderWidth, borderWidth * 2 + partHeight + heightChange, partWidth, partHeight - heightChange);//第二个矩形

        parts[2] = new RectF(borderWidth * 2 + partWidth * 1, borderWidth, partWidth, partHeight);//第三个矩形
        parts[3] = new RectF(borderWidth * 2 + partWidth * 1, borderWidth * 2 + partHeight, partWidth, partHeight);//第四个矩形

        parts[4] = new RectF(borderWidth * 3 + partWidth * 2, borderWidth, partWidth, partHeight - heightChange);//第五个矩形
        parts[5] = new RectF(borderWidth * 3 + partWidth * 2, borderWidth * 2 + partHeight - heightChange, partWidth, partHeight + heightChange);//第六个矩形
    }
}
