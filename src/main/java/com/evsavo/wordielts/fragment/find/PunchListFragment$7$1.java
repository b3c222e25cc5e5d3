package com.evsavo.wordielts.fragment.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * Share result listener for the click handled by PunchListFragment$7. The three callbacks report
 * success, failure and cancellation.
 */
class PunchListFragment$7$1 implements PlatformActionListener {
    PunchListFragment$7 this$1;

    static {
        fixHelper.fixfunc(new int[]{3722, 3723, 3724, 3725});
    }

    /**
     * Keeps the enclosing listener, whose this$0 leads back to the fragment.
     */
    PunchListFragment$7$1(PunchListFragment$7 outer) {
        this.this$1 = outer;
    }

    public native void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);

    public native void onError(Platform platform, int i, Throwable throwable);

    public native void onCancel(Platform platform, int i);
}
