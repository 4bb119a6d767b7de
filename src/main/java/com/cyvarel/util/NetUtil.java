/*
 * Sends Volley string requests through StirngRequestWithSession and adds them to the queue passed
 * in. doPost and the int overload of doGet append a string resource's text to the base url, while
 * the String overload uses its argument as the whole url. Each request gets the same retry policy
 * and the same error handler, which calls Util.dismissProgress and shows the network_error toast;
 * responses go only to the caller's listener.
 */
package com.cyvarel.util;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.StirngRequestWithSession;

import java.util.Map;

public class NetUtil {
    /**
     * Joined to resource text by plain concatenation, so no slash is added: base "a/" with text
     * "b" gives "a/b", while base "a" gives "ab".
     */
    private String url;
    private RequestQueue mQueue;
    private CyvaRelApplication cyvaRelApplication;


    public NetUtil(String url, RequestQueue mQueue, CyvaRelApplication cyvaRelApplication) {
        this.url = url;
        this.mQueue = mQueue;
        this.cyvaRelApplication = cyvaRelApplication;
    }

    public void doPost(int rId, Map<String, String> map, Listener<String> listener) {
        String requestUrl = url + cyvaRelApplication.getString(rId);
        StirngRequestWithSession request = new StirngRequestWithSession(Request.Method.POST, requestUrl, map,
            listener, new ErrorListener() {
            // Volley delivers this on the main thread, so the Toast can be shown directly; it uses
            // the application context, so no activity is needed.
            @Override
            public void onErrorResponse(VolleyError error) {
                Util.dismissProgress();
                Toast.makeText(cyvaRelApplication, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
        // The first timeout is 10000 ms, with Volley's defaults of one retry and a multiplier of
        // 1, so a timed-out request is tried once more with 10000 + 10000 × 1 = 20000 ms before
        // the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(request);
    }
    
    public void doGet(String dataUrl, Listener<String> listener) {
        // dataUrl is used as given, without the base url, and null takes the place of the
        // parameter map.
        StirngRequestWithSession request = new StirngRequestWithSession(Request.Method.GET, dataUrl, null,
                listener, new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Util.dismissProgress();
                        Toast.makeText(cyvaRelApplication, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(request);
    }
    
    /**
     * rId here is a string resource id whose text is appended to the base url, just as in
     * doPost.
     */
    public void doGet(int rId, Listener<String> listener) {
        String requestUrl = url + cyvaRelApplication.getString(rId);
        StirngRequestWithSession request = new StirngRequestWithSession(Request.Method.GET, requestUrl, null,
                listener, new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Util.dismissProgress();
                        Toast.makeText(cyvaRelApplication, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(request);
    }
}
