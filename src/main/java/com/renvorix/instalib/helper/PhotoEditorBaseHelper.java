/*
 * Overrides goGallery to start GalleryActivity from the holder activity, with the helper's
 * outputFile under AppConstants.INTENT_FILE. All other behaviour comes from the core photo editor
 * helper.
 */
package com.renvorix.instalib.helper;

import android.content.Intent;

import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.support.AppConstants;

public class PhotoEditorBaseHelper extends com.elberia.corephoto.helper.PhotoEditorBaseHelper {
    public PhotoEditorBaseHelper(EditorBaseActivityHolder activity) {
        super(activity);
    }

    @Override
    protected void goGallery(){
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(AppConstants.INTENT_FILE, outputFile);
        activity.startActivity(intent);
    }
}
