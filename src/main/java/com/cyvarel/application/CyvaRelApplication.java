/*
 * Holds process-wide state that exists before any activity. onCreate stores the instance for the
 * static get() and records the screen width. It then builds one Volley RequestQueue, shared by
 * NetUtil and by the ImageLoader. The static fields currentOrderCode and currentOrderId carry the
 * last submitted order between screens.
 */
package com.cyvarel.application;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cyvarel.R;
import com.cyvarel.util.NetUtil;

/**
 * The application: holds the shared request queue, NetUtil and ImageLoader, the screen width
 * and the last submitted order.
 */
public class CyvaRelApplication extends Application {
    /**
     * Set in onCreate, so get() returns null before that.
     */
    private static CyvaRelApplication instance;
    /** Screen width in px, set at start. */
    public static int width;
    /**
     * Read, together with currentOrderId, by TipToUserOrderActivity when its tip is tapped.
     */
    public static String currentOrderCode;
    public static int currentOrderId;

    private NetUtil netUtil;
    private ImageLoader imageLoader;

    public static CyvaRelApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        width = getResources().getDisplayMetrics().widthPixels;
        RequestQueue queue = Volley.newRequestQueue(this);
        // NetUtil gets its host from the app_host string resource and shares the one queue.
        netUtil = new NetUtil(getString(R.string.app_host), queue, this);
        // The size 20 counts entries, not bytes, because sizeOf is not overridden. At most 20
        // bitmaps are kept, and the least recently used is evicted first.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
        imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public NetUtil getNetUtil() {
        return netUtil;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
