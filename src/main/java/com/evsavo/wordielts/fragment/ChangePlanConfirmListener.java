/*
 * Positive button of NoteFragment's change-plan dialog: it builds a task with
 * NoteFragment.newChangePlanTask and executes it with no arguments.
 */
package com.evsavo.wordielts.fragment;

import android.content.DialogInterface;

import com.ali.fixHelper;

class ChangePlanConfirmListener implements DialogInterface.OnClickListener {
    NoteFragment outer;

    ChangePlanConfirmListener(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6854, 6855});
    }

    @Override
    public void onClick(DialogInterface v, int arg1) {
        NoteFragment.newChangePlanTask(outer).execute();
    }
}
