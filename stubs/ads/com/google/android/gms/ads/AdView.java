// Stand-in for the AdMob banner view (ad service, not rebuilt): a plain View that shows an empty
// grey slot of the banner's height and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Shows the empty slot; no request leaves the device. */
    public void loadAd(AdRequest request) {
        setMinimumHeight(adSize == null ? 0 : (int) (adSize.getHeightDp() * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
