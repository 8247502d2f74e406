/*
 * Sends one trace-log entry to a server as a fire-and-forget form POST. The core overload adds app
 * name and version name from TraceLogCmn, packs all fields into a parameter map and hands it to
 * HttpUtils. The other overloads derive the class name from an object, or default the type to
 * ERROR, and then delegate. Success and failure are both ignored, so logging never reports back to
 * or throws into the caller.
 */
package com.sydafen.lbtracelog.controller;

import android.content.Context;

import com.sydafen.lbtracelog.common.HttpUtils;
import com.sydafen.lbtracelog.common.TraceLogCmn;
import com.sydafen.lbtracelog.define.LBTraceLogType;

import java.util.HashMap;
import java.util.Map;

public class LBTraceLogSer {
    /**
     * Form field names the server receives; changing any of them changes the request the server
     * sees.
     */
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_CLASS_NAME = "class_name";
    private static final String KEY_FUNCTION_NAME = "function_name";
    private static final String KEY_LOG_NUMBER = "log_number";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTENT = "content";

    public static void insert(Context context, String url, String className, String functionName, int logNumber, String type, String content) {
        try {
            String appName = TraceLogCmn.getAppName(context);
            String versionName = TraceLogCmn.getVersionName(context);
            HttpUtils http = new HttpUtils(context);
            Map<String, String> params =  new HashMap<>();
            params.put(KEY_APP_NAME, appName);
            params.put(KEY_VERSION_NAME, versionName);
            params.put(KEY_CLASS_NAME, className);
            params.put(KEY_FUNCTION_NAME, functionName);
            // The number is sent as decimal text, for example 42 becomes "42".
            params.put(KEY_LOG_NUMBER, String.valueOf(logNumber));
            params.put(KEY_TYPE, type);
            params.put(KEY_CONTENT, content);
            // Empty callbacks discard the server reply and any network or HTTP error.
            http.call(url, params, new HttpUtils.VolleyCallback() {
                @Override
                public void onSuccess(String result) {}
                @Override
                public void onError(Exception e) {}
            });
        } catch(Exception ex) {}
    }

    /**
     * The class name comes from TraceLogCmn.getClassName on the given object.
     */
    public static void insert(Context context, String url, Object objClass, String functionName, int logNumber, String type, String content) {
        String className = TraceLogCmn.getClassName(objClass);
        insert(context, url, className, functionName, logNumber, type, content);
    }

    public static void insert(Context context, String url, Object objClass, String functionName, int logNumber, String content) {
        // Without an explicit type the entry is logged as ERROR.
        insert(context, url, objClass, functionName, logNumber, LBTraceLogType.ERROR, content);
    }

    public static void insert(Context context, String url, String className, String functionName, int logNumber, String content) {
        insert(context, url, className, functionName, logNumber, LBTraceLogType.ERROR, content);
    }
}
