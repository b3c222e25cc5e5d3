/*
 * Attached to the word-count chart. On every touch event it stops the parent from intercepting the
 * gesture and leaves the event to the chart.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class WordsTouchListener implements android.view.View.OnTouchListener{

    static {
        fixHelper.fixfunc(new int[]{1688, 1689});
    }

    StudyCountActivity activity;

    WordsTouchListener(StudyCountActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        // Keeps the pull to refresh from taking the chart's drags.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false lets the chart's own touch handling process the event.
        return false;
    }

}
