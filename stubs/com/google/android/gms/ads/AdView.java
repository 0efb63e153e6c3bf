// Stand-in for the ad service's banner (not the real ad library): a plain view that takes the
// layout's place and shows no ad, since no ad service is reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, unlike the real banner, which requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
