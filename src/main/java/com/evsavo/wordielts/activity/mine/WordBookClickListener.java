/*
 * Click handler for WordBookActivity's back icon; any click finishes the activity and closes the
 * word book screen.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class WordBookClickListener implements android.view.View.OnClickListener{

    static {
        fixHelper.fixfunc(new int[]{3511, 3512});
    }

    WordBookActivity activity;

    WordBookClickListener(WordBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }

}
