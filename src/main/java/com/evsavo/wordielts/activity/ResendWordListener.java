/*
 * Handles the server's reply to a word resend. When Utility.handleRegisterResponse accepts the
 * reply, the matching locally queued word is removed from the database.
 */
package com.evsavo.wordielts.activity;

import android.util.Log;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.util.Utility;

class ResendWordListener implements Response.Listener<String> {
    final MainActivity activity;
    /**
     * The creator must set this before the reply arrives, because the delete matches on it.
     */
    String wordId;

    static {
        fixHelper.fixfunc(new int[]{7310, 7311, 7312});
    }

    ResendWordListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Volley passes the response body as a string, on the main thread by default.
     */
    public void onResponse(String response) {
        Log.i("MainActivity", "resent word: " + response);
        if (Utility.handleRegisterResponse(activity, response)) {
            DBUtil db = new DBUtil(activity);
            // Open must come before the delete and Close after it. A fresh DBUtil is made for each
            // reply.
            db.Open();
            db.DelNotConnectWord(wordId);
            db.Close();
        }
    }
}
