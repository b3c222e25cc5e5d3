/*
 * Click listener that closes AboutUsActivity by calling finish on it.
 */
package com.evsavo.wordielts.activity.mine;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    AboutUsActivity activity;

    FinishClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
