/*
 * Checks the external storage state; getSDcardRootPath returns the absolute directory path only
 * when storage is mounted and returns null otherwise, so callers must handle null.
 */
package com.cyvarel.util;

import android.os.Environment;

/**
 * SD-card
 */
public class SDCardTools {
    public static boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getSDcardRootPath() {
        return isMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
    }
}
