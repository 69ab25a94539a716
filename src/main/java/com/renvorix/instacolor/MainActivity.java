/*
 * Home screen that sends every picked photo to ColorEditorActivity.
 */
package com.renvorix.instacolor;

import com.renvorix.instalib.HomeBaseActivity;

import java.io.File;

public class MainActivity extends HomeBaseActivity {

    @Override
    protected void goEditorActivity(File src, Class<?> destClass) {
        // The destClass argument is ignored, so every caller ends up in ColorEditorActivity.
        super.goEditorActivity(src, ColorEditorActivity.class);
    }
}
