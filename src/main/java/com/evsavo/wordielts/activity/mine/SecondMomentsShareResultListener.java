/*
 * Receives the outcome of a Moments share started by SecondMomentsShareClickListener, which passes
 * itself as owner. The owner is only stored here.
 */
package com.evsavo.wordielts.activity.mine;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Result callback for a Moments share. It logs completion and cancellation, and errors are
 * ignored.
 */
class SecondMomentsShareResultListener implements PlatformActionListener {
    SecondMomentsShareClickListener owner;

    SecondMomentsShareResultListener(SecondMomentsShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Logged at error level under the AboutUsActivity tag, as onCancel is, so only the message
        // text tells the two apart.
        Log.e(AboutUsActivity.class.getSimpleName(), "onComplete: 朋友圈分享onComplete");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e(AboutUsActivity.class.getSimpleName(), "onCancel: 朋友圈分享onCancel");
    }
}
