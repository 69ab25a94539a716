/*
 * Editor screen that adds nothing to PhotoEditorBaseActivity.
 */
package com.renvorix.instacolor;

import com.renvorix.instalib.PhotoEditorBaseActivity;

public class PhotoEditorActivity extends PhotoEditorBaseActivity {
}
