/*
 * Keeps one interstitial ad in a static field for the whole process. The first call that finds ads
 * enabled builds it with the configured unit id and starts loading it. Every later call returns
 * that same object.
 */
package com.elrinex.bestmovies;

import com.elrinex.bestmovies.storage.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one interstitial ad, made and loaded on first use when the server info enables it.
 */
public class InterstitialAds {
    private static InterstitialAd interstitial;

    /**
     * Null while ads are off or the server info has no visible interstitial unit.
     */
    public static InterstitialAd getInterstitial() {
        // Once built, the ad is never rebuilt, even if the server info later turns ads off. While
        // it is still null, each call checks the settings again.
        if (interstitial == null && AppConfig.isAdmobEnabled() && AppConfig.getAdmob().isVisibleInter()) {
            interstitial = new InterstitialAd(MyApp.getContext());
            interstitial.setAdUnitId(AppConfig.getAdmob().inter.unitId);
            interstitial.loadAd(new AdRequest.Builder().build());
        }
        return interstitial;
    }
}
