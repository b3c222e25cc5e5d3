package com.evsavo.wordielts.util;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reading the server's replies.
 */
public class Utility {
    /**
     * Whether the reply is a JSON object whose flag is true. Bad JSON counts as false.
     */
    public static boolean handleRegisterResponse(Context context, String response) {
        try {
            return new JSONObject(response).optBoolean("flag", false);
        } catch (Exception e) {
            return false;
        }
    }
}
