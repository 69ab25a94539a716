/*
 * Reuses the photo editor screen for collages: it hides the change action, shows the random
 * action, and installs a CollageEditorBaseHelper in place of the default helper.
 */
package com.elberia.corephoto;

import android.os.Bundle;
import android.view.View;

import com.elberia.corephoto.helper.CollageEditorBaseHelper;

public class CollageEditorBaseActivity extends PhotoEditorBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBarView.findViewById(R.id.action_change).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.action_random).setVisibility(View.VISIBLE);
    }
    @Override
    protected void createHelper(){
        helper = new CollageEditorBaseHelper(this);
    }
}
