package com.renvorix.instalib;

import com.renvorix.instalib.helper.PhotoEditorBaseHelper;

/**
 * The corephoto photo editor, run by this package's editor helper.
 */
public class PhotoEditorBaseActivity extends com.elberia.corephoto.PhotoEditorBaseActivity {

    /**
     * The base asks for its helper here; this one runs the editor.
     */
    @Override
    protected void createHelper() {
        helper = new PhotoEditorBaseHelper(this);
    }
}
