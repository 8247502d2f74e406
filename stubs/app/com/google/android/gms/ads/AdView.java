/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve.
 * There is no ad network here: every load fails through the listener and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad loads, so the banner stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
