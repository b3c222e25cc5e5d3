/*
 * Runnable for LearnedWordsFragment that starts the stored intent, then resets the view's height
 * to WRAP_CONTENT and requests layout so the view takes its natural height again.
 */
package com.evsavo.wordielts.fragment;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

class OpenWordRunnable implements Runnable {
    LearnedWordsFragment outer;
    Intent intent;
    View view;

    OpenWordRunnable(LearnedWordsFragment fragment, View v, Intent intent) {
        this.outer= fragment;
        this.view= v;
        this.intent= intent;
    }
    static {
        fixHelper.fixfunc(new int[]{37, 38});
    }

    @Override
    public void run() {
        outer.startActivity(intent);
        view.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
    }
}
