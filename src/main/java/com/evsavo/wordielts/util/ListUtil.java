package com.evsavo.wordielts.util;

/**
 * Fixed tables and request names.
 */
public class ListUtil {
    // Days of each month, indexed by month 1-12 (index 0 unused)
    public static int[] daysOfMonth = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static int[] leapyearDays = {0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    // Appended to a book's picurl
    public static String BookPicSuffix = "";
    public static String mAdd_plan = Constants.URL_ADDPLAN;
    public static String mChange_plan = Constants.URL_ADDPLAN;
    public static String POST = "POST";
}
