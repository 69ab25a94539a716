package com.renvorix.instalib;

import com.renvorix.instalib.helper.PhotoCollageBaseHelper;

/**
 * The corephoto collage editor, run by this package's collage helper.
 */
public class PhotoCollageBaseActivity extends com.elberia.corephoto.PhotoCollageBaseActivity {

    /**
     * The base asks for its helper here; this one is the collage's.
     */
    @Override
    protected void createHelper() {
        helper = new PhotoCollageBaseHelper(this);
    }
}
