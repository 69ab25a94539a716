/*
 * Subclasses the core collage activity unchanged, so this package has its own class for it.
 */
package com.renvorix.instalib;

public class PhotoCollageSBaseActivity extends com.elberia.corephoto.PhotoCollageSBaseActivity {
}
