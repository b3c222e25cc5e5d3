/*
 * Receives the outcome of the Moments share started by MomentsShareClickListener: only onComplete
 * acts, writing a log line tagged with AboutUsActivity's simple name, while onError and onCancel
 * do nothing.
 */
package com.evsavo.wordielts.activity.mine;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class MomentsShareResultListener implements PlatformActionListener {
    MomentsShareClickListener owner;

    MomentsShareResultListener(MomentsShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Log.e(AboutUsActivity.class.getSimpleName(), "onComplete: 朋友圈分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
