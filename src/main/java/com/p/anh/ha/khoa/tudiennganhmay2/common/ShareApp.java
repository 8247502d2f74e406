package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.app.Activity;

/**
 * Shares the app's store link (menu Share).
 */
public class ShareApp {
    public ShareApp(Activity activity) {
        AppCommon.share(activity);
    }
}
