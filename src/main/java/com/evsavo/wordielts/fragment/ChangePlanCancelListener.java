/*
 * Negative button of NoteFragment's change-plan dialog: a click only dismisses the dialog.
 */
package com.evsavo.wordielts.fragment;

import android.content.DialogInterface;

import com.ali.fixHelper;

class ChangePlanCancelListener implements DialogInterface.OnClickListener {
    NoteFragment outer;

    ChangePlanCancelListener(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6804, 6805});
    }

    @Override
    public void onClick(DialogInterface v, int arg1) {
        v.dismiss();
    }
}
