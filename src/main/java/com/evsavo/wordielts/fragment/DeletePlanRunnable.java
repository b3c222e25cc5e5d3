/*
 * Runs on the UI thread after a delete succeeds: it stops the refresh spinner, tells
 * mineDelVocabularyListener, then stores and starts a new ToGetLexiconPlanTask to reload the
 * plans.
 */
package com.evsavo.wordielts.fragment;

class DeletePlanRunnable implements Runnable {

    VocabularyMineFragment.ToGetDeletePlanTask task;

    DeletePlanRunnable(VocabularyMineFragment.ToGetDeletePlanTask task){
        this.task = task;
    }

    @Override
    public void run() {
        VocabularyMineFragment.getSwipeLayout(task.fragment).setRefreshing(false);
        task.fragment.mineDelVocabularyListener.mMineDelVocabulary();
        VocabularyMineFragment.setLexiconPlanTask(task.fragment, task.fragment.new ToGetLexiconPlanTask()).execute("");
    }
}
