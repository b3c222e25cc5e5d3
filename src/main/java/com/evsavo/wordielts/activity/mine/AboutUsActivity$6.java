package com.evsavo.wordielts.activity.mine;

import android.view.View;

/**
 * Click listener that finishes the activity it was given.
 */
class AboutUsActivity$6 implements View.OnClickListener {
    AboutUsActivity activity;

    AboutUsActivity$6(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
