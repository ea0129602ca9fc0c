/*
 * Formats a Date as yyyy-MM-dd HH:mm:ss in the default time zone, with ASCII digits.
 */
package com.example.turntable.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
