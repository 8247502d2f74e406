/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve.
 * There is no ad network here: every load fails through the listener and nothing is shown.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
