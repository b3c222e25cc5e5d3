/*
 * Forwards a click on the add icon or text to the fragment's mineVocabularyToAllListener, which
 * must already be set.
 */
package com.evsavo.wordielts.fragment;

import android.view.View;

class AddClickListener implements View.OnClickListener {

    VocabularyMineFragment fragment;

    AddClickListener(VocabularyMineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mineVocabularyToAllListener.mMineVocabularyToAll();
    }
}
