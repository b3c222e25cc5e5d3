/*
 * Receives the outcome of the WeChat share started by WechatShareClickListener: only onComplete
 * acts, writing a log line tagged with AboutUsActivity's simple name, while onError and onCancel
 * do nothing.
 */
package com.evsavo.wordielts.activity.mine;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatShareResultListener implements PlatformActionListener {
    WechatShareClickListener owner;

    WechatShareResultListener(WechatShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Log.e(AboutUsActivity.class.getSimpleName(), "onComplete: 微信分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
