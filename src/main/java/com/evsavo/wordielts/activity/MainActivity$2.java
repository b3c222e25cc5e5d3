package com.evsavo.wordielts.activity;

import cn.jpush.android.api.JPushInterface;

import com.ali.fixHelper;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

class MainActivity$2 implements Runnable {
    /**
     * Activity given to the constructor; kept while this runnable is reachable.
     */
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7248, 7249});
    }

    MainActivity$2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        JPushInterface.setAlias(activity, String.valueOf(SharedPreferencesUtil.getSaveUserId(activity)), new MainActivity$1(activity));
    }
}
