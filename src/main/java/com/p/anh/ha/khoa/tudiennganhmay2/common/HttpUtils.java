/*
 * Sends POST requests through the shared Volley queue from VolleySingleton and hands each outcome
 * to the one VolleyCallback given at construction. The call overloads post either form fields or a
 * JSON body, and callTimeOut posts form fields with its own retry policy. On success the response
 * text goes to onSuccess, while any Volley error calls onSuccess with null, so callers can tell a
 * failure only by the null result.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.sydafen.lbtracelog.common.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {
    private VolleyCallback callback;
    private Context context;
    /**
     * Initial timeout in milliseconds, handed to DefaultRetryPolicy by callTimeOut only.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 300;

    public interface VolleyCallback {
        void onSuccess(String result);
    }

    public HttpUtils(Context context, final VolleyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void call(String url, final Map<String, String> param) {
        try {
            // Every call shares the one RequestQueue from VolleySingleton.
            RequestQueue queue = VolleySingleton.newInstance(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // called when response HTTP status is "200 OK"
                            callback.onSuccess(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onSuccess(null);
                        }
                    }) {
                @Override
                public Map<String, String> getParams() {
                    // A null map is replaced by an empty one, so the request carries no form
                    // fields.
                    Map<String, String> pm = param;
                    if (pm == null)
                        pm = new HashMap<>();
                    return pm;
                }
            };
            queue.add(stringRequest);

        } catch (Exception e) {
            // Exceptions while building or queuing the request are only printed, and the callback
            // is not called in that case.
            e.printStackTrace();
        }
    }

    public void call(String url) {
        // The cast selects the form-field overload, because a bare null would match both
        // call(String, Map) and call(String, String).
        call(url, (Map<String, String>) null);
    }

    public void call(String url, String data) {
        try {
            VolleySingleton.newInstance(context)
                    .add(new JsonObjectRequest(Request.Method.POST, url, new JSONObject(data), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A JSON reply is handed on as its toString text.
                            callback.onSuccess(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onSuccess(null);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callTimeOut(String url, final Map<String, String> param) {
        try {
            RequestQueue queue = VolleySingleton.newInstance(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // called when response HTTP status is "200 OK"
                            callback.onSuccess(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onSuccess(null);
                        }
                    }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> pm = param;
                    if (pm == null)
                        pm = new HashMap<>();
                    return pm;
                }
            };
            // Replaces Volley's default policy with a MY_SOCKET_TIMEOUT_MS initial timeout while
            // keeping the default retry count and backoff multiplier, so a server that does not
            // answer within those tries ends in the error listener and a null result.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
