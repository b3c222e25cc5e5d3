/*
 * Posted 200 ms after a plan list loads; it only stops the fragment's swipe-refresh indicator.
 */
package com.evsavo.wordielts.fragment;

class LexiconPlanRunnable implements Runnable {

    VocabularyMineFragment.ToGetLexiconPlanTask task;

    LexiconPlanRunnable(VocabularyMineFragment.ToGetLexiconPlanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        VocabularyMineFragment.getSwipeLayout(task.fragment).setRefreshing(false);
    }


}
