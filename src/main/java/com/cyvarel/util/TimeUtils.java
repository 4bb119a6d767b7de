/*
 * Formats dates with one shared pattern: year, month and day, then the 24-hour hour and minute
 * with no seconds, in the default locale and time zone.
 */
package com.cyvarel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm";

    private static final SimpleDateFormat mFormatter = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

    public static String getCurrentTime() {
        return mFormatter.format(new Date());
    }

    public static String getDateString(Date date) {
        return mFormatter.format(date);
    }
}
