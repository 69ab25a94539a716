package com.renvorix.instalib;

/**
 * The corephoto template screen, sending the chosen template to this package's collage editor.
 */
public class TemplateActivity extends com.elberia.corephoto.TemplateActivity {

    /**
     * A chosen template opens this package's collage editor, not the base one.
     */
    @Override
    protected void initAdv() {
        collageActivity = PhotoCollageBaseActivity.class;
    }
}
