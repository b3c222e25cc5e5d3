/*
 * Handler for LaunchActivity that, on any message, starts the next screen, passing true exactly
 * when SharedPreferencesUtil reports the guide state as false.
 */
package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

class LaunchHandler extends Handler{

    final LaunchActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1459, 1460});
    }

    LaunchHandler(LaunchActivity launchActivity){
        this.activity = launchActivity;
    }

    public void handleMessage(Message msg) {
        LaunchActivity.startActivity(activity, !SharedPreferencesUtil.getGuideState(activity));
    }
}
