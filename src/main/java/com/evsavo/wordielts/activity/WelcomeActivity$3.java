package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class WelcomeActivity$3 implements View.OnFocusChangeListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1638, 1639});
   }

   WelcomeActivity$3(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Called on both gaining and losing focus; hasFocus tells which one happened.
    */
   @Override
   public native void onFocusChange(View view, boolean hasFocus);
}
