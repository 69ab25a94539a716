package com.renvorix.instalib;

import com.renvorix.instalib.helper.CollageEditorBaseHelper;

/**
 * The corephoto cell editor of a collage, run by this package's helper with its three menus.
 */
public class CollageEditorBaseActivity extends com.elberia.corephoto.CollageEditorBaseActivity {

    /**
     * The base asks for its helper here; this one has three menus.
     */
    @Override
    protected void createHelper() {
        helper = new CollageEditorBaseHelper(this);
    }
}
