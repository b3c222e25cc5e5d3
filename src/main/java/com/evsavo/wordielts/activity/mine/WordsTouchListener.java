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

    /**
     * Returning true consumes the touch, so the view's own handling of it does not run.
     */
    @Override
    public native boolean onTouch(android.view.View v, android.view.MotionEvent event);

}
