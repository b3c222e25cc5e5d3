package com.evsavo.wordielts.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app writes them.
 */
public class DateUtils {
    /**
     * Today as yyyy-MM-dd.
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
