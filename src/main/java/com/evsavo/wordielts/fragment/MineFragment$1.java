package com.evsavo.wordielts.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MineFragment$1 extends Handler {
    MineFragment outer;

    /**
     * Implicit Handler() binds to the current thread's Looper. MineFragment builds this in a field
     * initializer, so that is the thread that creates the fragment.
     */
    MineFragment$1(MineFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{5731, 5732});
    }

    @Override
    public void handleMessage(Message msg) {
        outer.refreshPic();
    }
}
