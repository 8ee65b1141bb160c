/*
 * Formats epoch milliseconds with a new SimpleDateFormat on each call, using the Chinese locale
 * and the device time zone.
 */
package com.zennedor.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public class TimeUtils {

    public static String getFormatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
