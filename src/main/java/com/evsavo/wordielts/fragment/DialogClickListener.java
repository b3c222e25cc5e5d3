/*
 * Cancel-button handler for the delete dialog; it takes no action, so no delete task starts.
 */
package com.evsavo.wordielts.fragment;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {


    VocabularyMineFragment fragment;

    DialogClickListener(VocabularyMineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
