/*
 * Stand-in for Google Mobile Ads' AdListener, which is not served here. Ads are a service this
 * project does not rebuild: see README. Only the callbacks the app overrides, all empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
