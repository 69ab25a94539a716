// Stand-in for the host's TabHost.TabSpec (Robolectric's own shadow keeps the indicator to itself):
// this shadow implements nothing, so Android's own TabSpec code hands its indicator to TabHost.
package com.renvorix.stubs;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
