/*
 * Adapts the core collage helper to this package. goGallery opens GalleryActivity with outputFile
 * under AppConstants.INTENT_FILE. createPartCollageHelper wires part editing to the core camera
 * screen and to this package's collage editor.
 */
package com.renvorix.instalib.helper;

import android.content.Intent;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.support.AppConstants;
import com.renvorix.instalib.CollageEditorBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.renvorix.instalib.PhotoCollageBaseActivity;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.helper.part.PartCollageHelper;

public class PhotoCollageBaseHelper extends com.elberia.corephoto.helper.PhotoCollageBaseHelper {
    public PhotoCollageBaseHelper(EditorBaseActivityHolder activity) {
        super(activity);
    }
    @Override
    protected void goGallery(){
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(AppConstants.INTENT_FILE, outputFile);
        activity.startActivity(intent);
    }

    @Override
    protected void createPartCollageHelper(){
        // The cast requires the holder activity to be this package's PhotoCollageBaseActivity; any
        // other holder throws ClassCastException here.
        partCollageHelper = new PartCollageHelper((PhotoCollageBaseActivity)activity,
                surfaceView, CameraBaseActivity.class, CollageEditorBaseActivity.class);
    }
}
