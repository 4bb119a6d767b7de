/*
 * Wraps Toast.makeText in Util.runOnMain. A call from a background thread posts the toast to the
 * main looper, and a call on the main thread shows it at once.
 */
package com.cyvarel.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; may be called from any thread.
 */
public class ToastUtil {
    public static void makeToast(final Context context, final String text, final int duration) {
        Util.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }
}
