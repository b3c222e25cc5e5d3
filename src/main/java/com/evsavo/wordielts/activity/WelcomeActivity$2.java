package com.evsavo.wordielts.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class WelcomeActivity$2 implements View.OnTouchListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1668, 1669});
   }

   WelcomeActivity$2(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Returning true consumes the touch, so the view's own touch handling does not run.
    */
   @Override
   public native boolean onTouch(View view, MotionEvent motionEvent);
}
