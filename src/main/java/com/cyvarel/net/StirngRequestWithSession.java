/*
 * A Volley request whose result is the response body as a String. For a POST or PUT body, Volley
 * asks getParams for the form fields. parseNetworkResponse decodes the bytes with the charset from
 * the Content-Type header and keeps the response's cache headers. deliverResponse then passes the
 * string to the listener on the main thread.
 */
package com.cyvarel.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A string request: a POST sends the map as form fields, the body is decoded with the charset
 * that the server names.
 */
public class StirngRequestWithSession extends Request<String> {
    private final Map<String, String> params;
    private final Response.Listener<String> listener;

    public StirngRequestWithSession(int method, String url, Map<String, String> params,
                                    Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Returned as given. Volley form-encodes a non-empty map as the body and sends no body for
        // a null or empty one.
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset falls back to ISO-8859-1 when the header names no charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform does not support falls back to the platform's default
            // charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
