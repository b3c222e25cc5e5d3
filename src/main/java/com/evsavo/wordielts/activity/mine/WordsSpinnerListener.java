/*
 * Handles the word-count chart's week/month spinner in StudyCountActivity, choosing between a
 * redraw from cached week data and a fresh month fetch.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class WordsSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener{

    static {
        fixHelper.fixfunc(new int[]{1705, 1706, 1707});
    }

    StudyCountActivity activity;

    WordsSpinnerListener(StudyCountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Position 0 redraws from the cached week sets. Any other position starts a new
        // GetLearnMonthCountTask, so every switch to month makes a fresh request before the
        // redraw.
        if (position == 0) {
            StudyCountActivity.initChart(activity);
        } else {
            // An AsyncTask runs only once, so each selection creates a new one; the empty argument
            // is ignored.
            activity.new GetLearnMonthCountTask().execute("");
        }
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
    }

}
