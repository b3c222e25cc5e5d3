package com.evsavo.wordielts.activity.find;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class SearchActivity$2 implements View.OnTouchListener {
   SearchActivity searchActivity;

   static {
      fixHelper.fixfunc(new int[]{1535, 1536});
   }

   SearchActivity$2(SearchActivity activity) {
      this.searchActivity = activity;
   }

   /**
    * Returning true consumes the touch, so the view's default touch handling is skipped.
    */
   @Override
   public native boolean onTouch(View view, MotionEvent motionEvent);
}
