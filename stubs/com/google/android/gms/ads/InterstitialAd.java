/*
 * Stand-in for Google Mobile Ads' interstitial: no ad is fetched or drawn. loadAd leaves it loaded;
 * show uses it up and closes it at once, as when the person closes the ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            // Runs at once here; the SDK calls it after dismissal.
            listener.onAdClosed();
        }
    }
}
