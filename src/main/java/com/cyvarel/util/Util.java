/*
 * Static helpers shared by the screens. One static Dialog holds the loading indicator:
 * showEmptyProgress creates it and dismissProgress clears it. Both go through runOnMain, so
 * network callbacks on any thread can call them. getApkFile is a blocking download that returns a
 * File, or null on failure.
 */
package com.cyvarel.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvarel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Screen helpers: dp to px, the one loading dialog, and the apk download of the update check.
 */
public class Util {
    /**
     * At most one loading dialog exists at a time. It is shared by all screens, so one
     * dismissProgress closes it whichever screen opened it.
     */
    private static Dialog progress;

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest px: 10 dp at density 1.5 gives 15.0 + 0.5, so 15, and 3
        // dp at 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the loading dialog, unless one is up already. May be called from any thread. */
    public static void showEmptyProgress(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A second show while one is up is ignored, so overlapping loads share one dialog
                // and the first dismiss closes it.
                if (progress != null && progress.isShowing()) {
                    return;
                }
                // A dialog needs a window, so the context is normally an Activity that is still
                // showing.
                progress = new Dialog(context, R.style.loading_dialog);
                progress.setContentView(R.layout.loading_dialog);
                progress.show();
            }
        });
    }

    /** Closes the loading dialog, if one is up. May be called from any thread. */
    public static void dismissProgress() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // Cleared even when not showing, so the next show always builds a fresh dialog.
                progress = null;
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, inline. From other threads it is posted
        // and runs later, so callers must not assume it has already run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Downloads url to the storage root; null on any failure. Blocks: call off the main thread. */
    public static File getApkFile(String url) {
        String root = SDCardTools.getSDcardRootPath();
        // Without a storage root, nothing is downloaded.
        if (root == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 10 s for any single read. A timeout throws, which ends in the
            // null return below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 returns null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The file name is the last path segment of the url, so .../pkg/app.apk gives app.apk.
            // An existing file with that name is overwritten.
            File file = new File(root, url.substring(url.lastIndexOf('/') + 1));
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and only the n bytes actually read are
            // written from each chunk.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
