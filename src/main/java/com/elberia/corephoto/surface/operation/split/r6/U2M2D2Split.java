/*
 * Lays out three rows of two cells each. The middle row splits evenly, while the top and bottom
 * rows move their column boundary by a fixed 0.2 in opposite directions.
 */
package com.elberia.corephoto.surface.operation.split.r6;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class U2M2D2Split extends AbstractSplit {

    public U2M2D2Split() {
        super(6);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/u2m2d2.jpg";
    }

    @Override
    public void updateParts() {
        // Two columns share 1.0 minus three borders, and three rows share 1.0 minus four borders.
        // With borderWidth 0.02 these are 0.47 and ≈ 0.3067.
        float partWidth = (1.0f - 3 * borderWidth) / 2;
        float partHeight = (1.0f - 4 * borderWidth) / 3;

        float widthChange = 0.2f;

        if (partWidth <= 0) {
            partWidth = 0.02f;
        }
        if (partHeight <= 0) {
            partHeight = 0.02f;
        }
        // With borderWidth 0.02 the top row gets 0.67 then 0.27, and its second cell starts at
        // 0.04 + 0.47 + 0.2 = 0.71. The bottom row reverses this split.
        parts[0] = new RectF(borderWidth, borderWidth, partWidth + widthChange, partHeight);//第一个矩形
        parts[1] = new RectF(borderWidth * 2 + partWidth + widthChange, borderWidth, partWidth - widthChange, partHeight);//第二个矩形

        parts[2] = new RectF(borderWidth, borderWidth * 2 + partHeight, partWidth, partHeight);//第三个矩形
        parts[3] = new RectF(borderWidth * 2 + partWidth, borderWidth * 2 + partHeight, partWidth, partHeight);//第四个矩形

        parts[4] = new RectF(borderWidth, borderWidth * 3 + partHeight * 2, partWidth - widthChange, partHeight);//第五个矩形
        parts[5] = new RectF(borderWidth * 2 + partWidth * 1 - widthChange, borderWidth * 3 + partHeight * 2, partWidth + widthChange, partHeight);//第六个矩形
    }
}
