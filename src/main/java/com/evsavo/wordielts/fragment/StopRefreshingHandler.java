/*
 * Handler that, for any message and whatever its code, turns off the refreshing indicator of
 * LearnedWordsFragment's refresh-and-more layout.
 */
package com.evsavo.wordielts.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class StopRefreshingHandler extends Handler {
    LearnedWordsFragment outer;

    StopRefreshingHandler(LearnedWordsFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{55, 56});
    }

    @Override
    public void handleMessage(Message msg) {
        LearnedWordsFragment.getRefreshAndMoreLayout(outer).setRefreshing(false);
    }
}
