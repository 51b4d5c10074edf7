/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which is not served here. It shows nothing:
 * loadAd marks it loaded, and show uses the loaded ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /**
     * Loaded at once, unlike the real ad, which loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
