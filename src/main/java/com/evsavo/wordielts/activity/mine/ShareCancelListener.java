/*
 * Cancel button of AboutUsActivity's share popup: a click cancels the dialog returned by
 * AboutUsActivity.getPopupDialog.
 */
package com.evsavo.wordielts.activity.mine;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
    AboutUsActivity activity;

    ShareCancelListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutUsActivity.getPopupDialog(activity).cancel();
    }
}
