/*
 * Reads what a trace entry records about its sender: the app's shown label, its version name and
 * the simple class name of a caller object.
 */
package com.sydafen.lbtracelog.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What a trace entry says of the app that sends it.
 */
public class TraceLogCmn {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Throws NameNotFoundException when the package manager has no entry for the app's own package
     * name.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String getClassName(Object objClass) {
        return objClass.getClass().getSimpleName();
    }
}
