/*
 * Confirm-button handler that starts the fragment's ToGetDeletePlanTask with the plan id as a
 * string, which the task parses back to an int.
 */
package com.evsavo.wordielts.fragment;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    VocabularyMineFragment fragment;

    int id;

    DeleteConfirmListener(VocabularyMineFragment fragment, int id){
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.new ToGetDeletePlanTask().execute(String.valueOf(id));
    }
}
