package com.evsavo.wordielts.utils;

import android.content.Context;

import com.evsavo.wordielts.util.AppStatusUtil;

/**
 * The network check under the name its callers in this package use.
 */
public class NetworkUtils {
    public static boolean checkNetWork(Context context) {
        return AppStatusUtil.isNetworkConnected(context);
    }
}
