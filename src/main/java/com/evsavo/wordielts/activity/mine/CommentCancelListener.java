/*
 * Cancel button for a FullScreenDialog shown from AboutUsActivity: a click only cancels that
 * dialog and starts nothing else.
 */
package com.evsavo.wordielts.activity.mine;

import android.view.View;

import com.evsavo.wordielts.custom.FullScreenDialog;

class CommentCancelListener implements View.OnClickListener {
    AboutUsActivity activity;
    FullScreenDialog dialog;

    CommentCancelListener(AboutUsActivity activity, FullScreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
