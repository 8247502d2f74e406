/*
 * Lazily creates one process-wide Volley RequestQueue on the first call and returns that same
 * queue afterwards, so only the first caller's context is used.
 */
package com.sydafen.lbtracelog.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    private static RequestQueue _requestQueue;

    public static RequestQueue newInstance(Context context) {
        if ( _requestQueue == null ) {
            _requestQueue = Volley.newRequestQueue(context);
        }
        return _requestQueue;
    }
}
