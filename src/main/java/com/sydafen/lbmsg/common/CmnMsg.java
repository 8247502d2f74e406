/*
 * Prepares a freshly created Dialog before it is shown, and both dialog classes call it right
 * after constructing theirs: no title bar, the given layout, a transparent window background, a
 * fixed width and no cancel by back key or outside touch.
 */
package com.sydafen.lbmsg.common;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class CmnMsg {
    public static void setContentView(Dialog dialog, int layout) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // dialog width is 90% of the shorter screen side
            int size = Math.min(metrics.widthPixels, metrics.heightPixels);
            // Multiplying before dividing keeps integer precision; a 1080x1920 screen gives 1080 *
            // 90 / 100 = 972 pixels.
            size = size * 90 / 100;
            win.setLayout(size, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
    }
}
