package com.evsavo.wordielts.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;

class NoteFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    NoteFragment outer;

    NoteFragment$2(NoteFragment fragment) {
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
        NoteFragment.getRefreshListener(outer).mRefreshMainListener();
    }
}
