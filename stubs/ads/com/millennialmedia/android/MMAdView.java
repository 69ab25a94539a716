// Stand-in for Millennial Media's ad view (ad service, not rebuilt): a plain View that shows an
// empty grey slot and fetches nothing.
package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MMAdView extends View {
    private String apid;
    private MMRequest request;
    private int width;
    private int height;

    public MMAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setMMRequest(MMRequest request) {
        this.request = request;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Leaves the slot empty; no request leaves the device. */
    public void getAd() {
        invalidate();
    }
}
