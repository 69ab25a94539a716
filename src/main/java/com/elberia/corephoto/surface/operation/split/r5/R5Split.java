/*
 * Builds a five-cell layout from the inherited borderWidth and writes parts[0] to parts[4] afresh
 * each time updateParts runs. The constructor passes 5 to AbstractSplit.
 */
package com.elberia.corephoto.surface.operation.split.r5;

import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.split.AbstractSplit;

public class R5Split extends AbstractSplit {

    public R5Split() {
        super(5);
    }

    @Override
    public String getThumbPath() {
        return "thumbs/splits/r5.jpg";
    }

    @Override
    public void updateParts() {
        // Caps borderWidth at 0.1 and writes the cap back to the shared field, so 1 - 4 *
        // borderWidth stays at 0.6 or more.
        if (borderWidth >= 1.0f / 10) {
            borderWidth = 1.0f / 10;
        }


        // With borderWidth 0.02, col1x = 0.04, ry = 0.04 + 0.92 / 3 ≈ 0.3467 and col2x ≈ 0.6733.
        float col1x = borderWidth * 2.0f;
        float ry = col1x + (1.0f - borderWidth * 4.0f) / 3.0f;

        float col2x = borderWidth * 3.0f + (1.0f - borderWidth * 4.0f) / 3.0f * 2.0f;
        float my = col2x;

        parts[0] = new RectF(borderWidth, borderWidth, col2x - borderWidth, ry - col1x);			//上方

        parts[3] = new RectF(col2x + borderWidth, borderWidth, 1.0f - col2x - col1x, my - borderWidth);//右侧

        parts[1] = new RectF(borderWidth, ry, ry - col1x, 1.0f - ry - borderWidth);//左侧

        parts[2] = new RectF(ry, col2x + borderWidth, 1.0f - ry - borderWidth, 1.0f - col2x - col1x);//下方

        parts[4] = new RectF(ry, ry, col2x - ry, my - ry);						//中间

    }
}
