// Stand-in for the ad service's full-screen ad (not the real ad library): no ad service is
// reached here, so no ad ever loads and isLoaded answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here, where the real one shows a loaded ad full screen.
     */
    public void show() {
    }
}
