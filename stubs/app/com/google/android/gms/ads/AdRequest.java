/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve.
 * There is no ad network here: every load fails through the listener and nothing is shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The code a failed load reports: no ad to show.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
