/*
 * Registers the saved user id as this device's JPush alias. AliasCallback posts a new instance a
 * minute later when the result code is 6002.
 */
package com.evsavo.wordielts.activity;

import cn.jpush.android.api.JPushInterface;

import com.ali.fixHelper;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

class SetAliasRunnable implements Runnable {
    /**
     * Activity given to the constructor; kept while this runnable is reachable.
     */
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7248, 7249});
    }

    SetAliasRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        // Each run makes a fresh AliasCallback, and every one holds the same activity.
        JPushInterface.setAlias(activity, String.valueOf(SharedPreferencesUtil.getSaveUserId(activity)), new AliasCallback(activity));
    }
}
