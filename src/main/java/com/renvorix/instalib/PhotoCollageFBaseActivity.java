package com.renvorix.instalib;

import com.renvorix.instalib.helper.PhotoCollageFBaseHelper;

/**
 * The corephoto free collage editor, run by this package's free collage helper.
 */
public class PhotoCollageFBaseActivity extends com.elberia.corephoto.PhotoCollageFBaseActivity {

    /**
     * The base asks for its helper here; this one runs the free collage.
     */
    @Override
    protected void createHelper() {
        helper = new PhotoCollageFBaseHelper(this);
    }
}
