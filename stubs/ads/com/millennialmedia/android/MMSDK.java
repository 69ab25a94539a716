// Stand-in for Millennial Media's SDK entry (ad service, not rebuilt): the default view id only.
package com.millennialmedia.android;

public final class MMSDK {
    private static final int DEFAULT_AD_ID = 0x4d4d0001;

    private MMSDK() {
    }

    public static int getDefaultAdId() {
        return DEFAULT_AD_ID;
    }
}
