package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class WelcomeActivity$4 implements View.OnFocusChangeListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1626, 1627});
   }

   WelcomeActivity$4(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Fires on focus gain and loss alike, so the body must check hasFocus.
    */
   @Override
   public native void onFocusChange(View view, boolean hasFocus);
}
