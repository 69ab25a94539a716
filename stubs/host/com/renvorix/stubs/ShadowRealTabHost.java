// Stand-in for the host's TabHost (Robolectric's own shadow keeps tabs as specs and adds no
// indicator views, so a tab strip stays empty): this shadow implements nothing, so Android's own
// TabHost code runs and builds real, tappable tabs.
package com.renvorix.stubs;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
