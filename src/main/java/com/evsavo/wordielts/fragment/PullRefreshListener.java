/*
 * Hands a SwipeRefreshLayout pull gesture to NoteFragment: onRefresh gets the fragment's refresh
 * listener through a static accessor and calls its mRefreshMainListener.
 */
package com.evsavo.wordielts.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    NoteFragment outer;

    PullRefreshListener(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6906, 6907});
    }

    /**
     * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called.
     */
    @Override
    public void onRefresh() {
        // The listener is fetched again on each refresh instead of being cached here.
        NoteFragment.getRefreshListener(outer).mRefreshMainListener();
    }
}
