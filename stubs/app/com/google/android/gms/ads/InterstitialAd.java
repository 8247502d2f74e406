/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve.
 * There is no ad network here: every load fails through the listener and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Never reached: no ad ever loads.
     */
    public void show() {
    }
}
