/*
 * Handles a failed word resend by logging it only.
 */
package com.evsavo.wordielts.activity;

import android.util.Log;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResendWordErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7345, 7346});
    }

    ResendWordErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Volley calls this instead of onResponse when a request fails.
     */
    public void onErrorResponse(VolleyError error) {
        // Nothing is deleted here, so the word stays in the local store. On success,
        // ResendWordListener removes it.
        Log.e("MainActivity", "resend word failed: " + error);
    }
}
