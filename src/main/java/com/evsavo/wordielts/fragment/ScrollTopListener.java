/*
 * Lets NoteFragment's swipe refresh start only at the top: on every scroll change it enables the
 * refresh layout only while the scroll view's scrollY is 0.
 */
package com.evsavo.wordielts.fragment;

import android.view.ViewTreeObserver;

import com.ali.fixHelper;

class ScrollTopListener implements ViewTreeObserver.OnScrollChangedListener {
    NoteFragment outer;

    ScrollTopListener(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6827, 6828});
    }

    @Override
    public void onScrollChanged() {
        NoteFragment.getSwipeRefresh(outer).setEnabled(NoteFragment.getScrollView(outer).getScrollY() == 0);
    }
}
