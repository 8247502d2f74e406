package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.app.Activity;

/**
 * Opens the app's store page (menu Rate).
 */
public class RateApp {
    public RateApp(Activity activity) {
        AppCommon.rate(activity);
    }
}
