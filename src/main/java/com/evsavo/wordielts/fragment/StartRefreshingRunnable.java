/*
 * Runnable that turns on the refreshing indicator of LearnedWordsFragment's refresh-and-more
 * layout.
 */
package com.evsavo.wordielts.fragment;

import com.ali.fixHelper;

class StartRefreshingRunnable implements Runnable {
    LearnedWordsFragment outer;

    StartRefreshingRunnable(LearnedWordsFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{1002, 1003});
    }

    @Override
    public void run() {
        LearnedWordsFragment.getRefreshAndMoreLayout(outer).setRefreshing(true);
    }
}
