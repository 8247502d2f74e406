package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.p.anh.ha.khoa.tudiennganhmay2.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers shared by the screens.
 */
public class AppCommon {
    private static final String STORE_MARKET = "market://details?id=";
    private static final String STORE_WEB = "http://play.google.com/store/apps/details?id=";
    private static final AtomicLong _lastId = new AtomicLong();

    /**
     * The dates are compared as text (MAX, ORDER BY), so the format sorts in time order.
     */
    public static String getDateTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /**
     * A new id, unique in this process: the current time in milliseconds, or one more than the
     * last id when two are made within the same millisecond.
     */
    public static long makeID() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = _lastId.get();
            long next = Math.max(now, last + 1);
            if (_lastId.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public static String upperFirstChar(String text) {
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, a fresh View stands in so the window token call has a non-null
        // receiver.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * {width, height} of the screen in pixels.
     */
    public static int[] screenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Opens a share chooser with the app's store link.
     */
    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_WEB + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the app's store page: the store app when one takes market: links, the web page
     * otherwise.
     */
    public static void rate(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_MARKET + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + context.getPackageName())));
        }
    }

    /**
     * Shows a full-screen ad once one has loaded.
     */
    public static void loadAdFull(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
