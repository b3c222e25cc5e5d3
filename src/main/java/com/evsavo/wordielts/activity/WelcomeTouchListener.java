/*
 * On any touch of the view it is set on, hides the soft keyboard. It then clears mbIsShow and
 * tells the activity's handler at once, so the screen can react to the keyboard being gone.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.fixHelper;

class WelcomeTouchListener implements View.OnTouchListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1668, 1669});
   }

   WelcomeTouchListener(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Returning true consumes the touch, so the view's own touch handling does not run.
    */
   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      InputMethodManager imm = (InputMethodManager) welcomeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      welcomeActivity.mbIsShow = false;
      WelcomeActivity.getHandler(welcomeActivity).sendEmptyMessage(0);
      // Returning false leaves the touch unconsumed, so the view still handles it as usual.
      return false;
   }
}
