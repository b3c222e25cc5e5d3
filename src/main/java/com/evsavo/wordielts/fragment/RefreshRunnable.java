/*
 * Posted 200 ms after a pull to refresh; it stores a new ToGetLexiconPlanTask on the fragment and
 * starts it.
 */
package com.evsavo.wordielts.fragment;

class RefreshRunnable implements Runnable {

    VocabularyMineFragment fragment;
    RefreshRunnable(VocabularyMineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VocabularyMineFragment.setLexiconPlanTask(fragment, fragment.new ToGetLexiconPlanTask()).execute("");
    }
}
