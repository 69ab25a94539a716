package com.renvorix.instalib;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

/**
 * More screen that fills two slots with 300x250 medium-rectangle ads.
 */
public class MoreActivity extends com.elberia.corephoto.MoreActivity {

    @Override
    protected void initAdv(){
        addMMRect(this, R.id.adv2_ll);
        addMMRect(this, R.id.adv_ll);
    }

    /**
     * Builds one ad view and adds it to the ViewGroup with the given id; that view must exist in
     * the current layout.
     */
    private static void addMMRect(Activity activity, int id){
        MMAdView mmAdView = new MMAdView(activity);

        // Set apid so that the ad knows what placement to fill.
        mmAdView.setApid(activity.getString(R.string.m_adv_id));

        // Create the ad request. In this case it is blank.
        MMRequest request = new MMRequest();

        // Set the ad request to the ad view.
        mmAdView.setMMRequest(request);

        // Gives the view the SDK's default ad id.
        mmAdView.setId(MMSDK.getDefaultAdId());

        // Set width and height of the ad.
        mmAdView.setWidth(300);
        mmAdView.setHeight(250);

        // The layout size is converted from dp to pixels so the 300x250 slot keeps its physical
        // size across screen densities.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());
        int height =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());


        RelativeLayout.LayoutParams mMMParams = new RelativeLayout.LayoutParams(width, height);
        mMMParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mMMParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mmAdView.setLayoutParams(mMMParams);

        ViewGroup vg = ((ViewGroup)activity.findViewById(id));
        vg.addView(mmAdView);
        // Requests the ad only after the view is attached to the layout.
        mmAdView.getAd();
    }
}
