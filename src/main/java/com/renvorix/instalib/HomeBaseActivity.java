/*
 * Adds this package's screen choices and a banner ad to the core home screen. Each navigation hook
 * opens the matching activity, and the camera and multi-photo picker are started for a result
 * under the inherited request codes. initAdv builds a Google Mobile Ads smart banner into adv_ll
 * and loads it, and the lifecycle overrides pass resume, pause and destroy on to that banner.
 */
package com.renvorix.instalib;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.elberia.corephoto.MultiPhotoPickerActivity;
import com.elberia.corephoto.support.AppConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HomeBaseActivity extends com.elberia.corephoto.HomeBaseActivity {
    private AdView adView;
    @Override
    protected void initAdv() {
        // The ad view is only created here, so it stays null if initAdv never runs; the null
        // checks in the lifecycle methods cover that case.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adv_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.adv_ll);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void goLocal(){
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivity(intent);



    }

    @Override
    protected void goCollageEditor(String[] paths, Class<?> cls){
        // The cls argument is not used. The inherited isFreeCollage flag chooses between
        // PhotoCollageFBaseActivity and this package's PhotoCollageBaseActivity.
        if(isFreeCollage)
            super.goCollageEditor(paths, PhotoCollageFBaseActivity.class);
        else
            super.goCollageEditor(paths, com.renvorix.instalib.PhotoCollageBaseActivity.class);

    }

    @Override
    protected void goTemplates(){
        Intent i = new Intent(this, TemplateActivity.class);
        startActivity(i);
    }

    @Override
    protected void goCamera(){
        Intent intent = new Intent(this, CameraBaseActivity.class);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void pickMultiplePhotos(){
        Intent i = new Intent(this, MultiPhotoPickerActivity.class);
        i.setAction(AppConstants.ACTION_MULTIPLE_PICK);
        startActivityForResult(i, GALLERY_PIC_MULTIPLE_REQUEST);
    }

    @Override
    protected void goMore(){
        Intent intent = new Intent(this, MoreActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused, and later destroyed, before the base activity's own handling runs.
        // On resume it is resumed after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
