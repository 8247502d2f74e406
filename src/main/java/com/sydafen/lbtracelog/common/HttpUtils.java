/*
 * Wraps Volley POST requests behind a single String-based success/error callback. The map overload
 * sends form parameters, the JSON overload sends a JSON body and turns the JSON reply back into
 * text, and the url-only overload posts with no parameters. Every request goes through the one
 * shared queue from VolleySingleton, and exceptions thrown while building or enqueuing a request
 * are sent to onError instead of escaping to the caller.
 */
package com.sydafen.lbtracelog.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {
    public interface VolleyCallback{
        void onSuccess(String result);
        void onError(Exception e);
    }

    /**
     * Used only to obtain the shared request queue.
     */
    private Context _context;

    public HttpUtils(Context context) {
        _context = context;
    }

    /**
     * Volley reads the form body from getParams when the request is sent; a null map becomes an
     * empty one, so the POST goes out with no fields.
     */
    public void call(String url, Map<String, String> params, final VolleyCallback callback){
        try {
            RequestQueue queue = VolleySingleton.newInstance(this._context);
            StringRequest request = new  StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    callback.onSuccess(result);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error);
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    if ( params != null ) {
                        return params;
                    }
                    return new HashMap<String, String>();
                }
            };
            queue.add(request);
        } catch (Exception ex) {
            callback.onError(ex);
        }
    }

    /**
     * Invalid JSON throws here and reaches onError before anything is sent. Like the map overload,
     * it uses the shared queue from VolleySingleton.
     */
    public void call(String url, String json, final VolleyCallback callback){
        try {
            RequestQueue queue = VolleySingleton.newInstance(this._context);
            JSONObject jobj_json = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jobj_json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Serialised back to a string so both overloads share the same callback type.
                    callback.onSuccess(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error);
                }
            });
            queue.add(request);
        } catch (Exception ex) {
            callback.onError(ex);
        }
    }

    /**
     * The cast picks the Map overload, because a bare null would match both the Map and String
     * versions.
     */
    public void call(String url, final VolleyCallback callback){
        call(url, (Map<String, String>) null, callback);
    }
}
