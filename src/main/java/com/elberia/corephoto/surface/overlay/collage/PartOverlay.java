/*
 * Holds one collage image that always covers its display area. computeRatio scales it with its
 * aspect kept until both sides are filled with 10 px to spare. Rotation is off, and the image path
 * can be replaced or checked.
 */
package com.elberia.corephoto.surface.overlay.collage;

import com.elberia.corephoto.surface.overlay.OpenGLOverlay;

public class PartOverlay extends OpenGLOverlay {
    private int curIndex;

    public PartOverlay(String imagePath, int displayWidth, int displayHeight, int textureId) {
        super(imagePath, displayWidth, displayHeight, textureId);

        // 禁止旋转变换
        this.enableRotate = false;
    }

    public void resetPos() {
        firstLoad = true;
        super.initPos();
    }

    /**
     * Only null counts as no image; an empty path still reports as attached.
     */
    public boolean imageAttached() {
        return (imagePath != null);
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    @Override
    public void computeRatio() {
        // Cover fit: on a 400x800 display, a 1000x1000 image takes the height branch, giving nH =
        // 810 and nW = 810, so widthRatio is 2.025 and heightRatio about 1.01.
        float scalePadding = 10;
        float nW, nH;
        // 垂直
        if (displayHeight >= displayWidth) {
            if ((float) displayHeight / displayWidth >= (float) imageHeight / imageWidth) {
                nH = displayHeight + scalePadding;
                nW = imageWidth * nH / (float) imageHeight;
            } else {
                nW = displayWidth + scalePadding;
                nH = imageHeight * nW / (float) imageWidth;
            }

        } else {
            if ((float) displayWidth / displayHeight >= (float) imageWidth / imageHeight) {
                nW = displayWidth + scalePadding;
                nH = imageHeight * nW / (float) imageWidth;

            } else {
                nH = displayHeight + scalePadding;
                nW = imageWidth * nH / (float) imageHeight;
            }
        }


        this.widthRatio = nW / this.displayWidth;
        this.heightRatio = nH / this.displayHeight;
        // The scaled size replaces the image size; the aspect stays the same, so a repeat call
        // gives the same result.
        this.imageWidth = nW;
        this.imageHeight = nH;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
