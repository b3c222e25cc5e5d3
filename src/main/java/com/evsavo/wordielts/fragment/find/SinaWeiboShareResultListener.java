package com.evsavo.wordielts.fragment.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * Share result listener for the click handled by SinaWeiboShareClickListener. The three callbacks report
 * success, failure and cancellation.
 */
class SinaWeiboShareResultListener implements PlatformActionListener {
    SinaWeiboShareClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{3722, 3723, 3724, 3725});
    }

    /**
     * Keeps the enclosing listener, which leads back to the fragment.
     */
    SinaWeiboShareResultListener(SinaWeiboShareClickListener outer) {
        this.listener = outer;
    }

    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        PunchListFragment.getHandler(listener.fragment).sendEmptyMessage(1);
    }

    public void onError(Platform platform, int i, Throwable throwable) {
        PunchListFragment.getHandler(listener.fragment).sendEmptyMessage(2);
    }

    public void onCancel(Platform platform, int i) {
        PunchListFragment.getHandler(listener.fragment).sendEmptyMessage(3);
    }
}
