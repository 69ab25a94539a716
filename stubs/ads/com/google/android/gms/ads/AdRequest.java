// Stand-in for AdMob's ad request (ad service, not rebuilt): an empty request that asks nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
