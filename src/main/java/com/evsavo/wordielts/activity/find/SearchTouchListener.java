/*
 * Hides the soft keyboard on the search screen whenever the view this listener is attached to is
 * touched.
 */
package com.evsavo.wordielts.activity.find;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.fixHelper;

class SearchTouchListener implements View.OnTouchListener {
   SearchActivity searchActivity;

   static {
      fixHelper.fixfunc(new int[]{1535, 1536});
   }

   SearchTouchListener(SearchActivity activity) {
      this.searchActivity = activity;
   }

   /**
    * Returning true consumes the touch, so the view's default touch handling is skipped.
    */
   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      ((InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
      // False means the touch is not consumed, so the view's own handling still runs after the
      // keyboard is hidden.
      return false;
   }
}
