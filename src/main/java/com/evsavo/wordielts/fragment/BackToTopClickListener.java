/*
 * Jumps the fragment's learned-words list back to its first item when clicked.
 */
package com.evsavo.wordielts.fragment;

import android.view.View;

import com.ali.fixHelper;

class BackToTopClickListener implements View.OnClickListener {
    LearnedWordsFragment outer;

    /**
     * Keeps the fragment reachable while any view holds this listener.
     */
    BackToTopClickListener(LearnedWordsFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{45, 46});
    }

    @Override
    public void onClick(View v) {
        // The list is fetched from the fragment at click time, and position 0 is its first row.
        LearnedWordsFragment.getLearnedWordsList(outer).setSelection(0);
    }
}
