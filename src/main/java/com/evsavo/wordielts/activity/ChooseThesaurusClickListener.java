/*
 * Click listener that closes ChooseThesaurusActivity by calling finish on it, whichever view it is
 * attached to.
 */
package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class ChooseThesaurusClickListener implements View.OnClickListener {

    final ChooseThesaurusActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4366, 4367});
    }

    ChooseThesaurusClickListener(ChooseThesaurusActivity chooseThesaurusActivity) {
        this.activity = chooseThesaurusActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
