/*
 * Sets up an FBO overlay for a file image with a random layout: it is scaled to a third of the
 * display width, tilted a little, and centred somewhere on most of the display.
 */
package com.elberia.corephoto.surface.overlay.collage;

import com.elberia.corephoto.surface.overlay.FBOOverlay;

public class PartFOverlay extends FBOOverlay {

    public PartFOverlay(String imagePath, int displayWidth, int displayHeight, int textureId) {
        super(imagePath, 0, displayWidth, displayHeight, textureId, DRAW_ORIGINAL);

        firstLoad = false;
    }

    @Override
    protected void computeOriginalRatio() {
        this.widthRatio = this.imageWidth / this.displayWidth;
        this.heightRatio = this.imageHeight / this.displayHeight;

        scaleX = scaleY = this.displayWidth / 3f / this.imageWidth;
        angle = (float) (Math.random() * 0.25 - 0.125);
        // Math.random()*1.7 - 1 falls in [-1, 0.7), so centerX lies between -0.5 and 0.35 times
        // the display width.
        centerX = (float) ((Math.random() * 1.7 - 1) * this.displayWidth / 2);
        centerY = (float) ((Math.random() * 1.7 - 1) * this.displayHeight / 2);
    }
}
