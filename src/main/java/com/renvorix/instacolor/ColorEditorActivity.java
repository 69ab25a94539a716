/*
 * Editor screen for this app: it shows the change action in the action bar, and createHelper
 * installs a ColorHelper to drive the collage editing.
 */
package com.renvorix.instacolor;

import android.os.Bundle;
import android.view.View;

import com.renvorix.instacolor.helper.ColorHelper;
import com.renvorix.instalib.PhotoCollageBaseActivity;

public class ColorEditorActivity extends PhotoCollageBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The change action is hidden by default in the shared action bar layout, so it has to be
        // shown after the base onCreate has inflated actionBarView.
        actionBarView.findViewById(R.id.action_change).setVisibility(View.VISIBLE);
    }

    @Override
    protected void createHelper() {
        helper = new ColorHelper(this);
    }

}
