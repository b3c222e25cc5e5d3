/*
 * Handler that calls MineFragment.refreshPic for every message it receives, whatever the message
 * code.
 */
package com.evsavo.wordielts.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class RefreshPicHandler extends Handler {
    MineFragment outer;

    RefreshPicHandler(MineFragment fragment) {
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
