package com.evsavo.wordielts.fragment.find;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Built with the implicit no-argument Handler constructor, so it uses the creating thread's
 * looper.
 */
class PunchListFragment$1 extends Handler {
    PunchListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1256, 1257});
    }

    PunchListFragment$1(PunchListFragment outer) {
        this.this$0 = outer;
    }

    public native void handleMessage(Message msg);
}
