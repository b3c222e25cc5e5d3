/*
 * Click listener that cancels the FullScreenDialog given at construction, whichever view it is
 * attached to.
 */
package com.evsavo.wordielts.activity.mine;

import android.view.View;

import com.evsavo.wordielts.custom.FullScreenDialog;

class CloseDialogListener implements View.OnClickListener {
    AboutUsActivity activity;
    FullScreenDialog dialog;

    CloseDialogListener(AboutUsActivity activity, FullScreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
