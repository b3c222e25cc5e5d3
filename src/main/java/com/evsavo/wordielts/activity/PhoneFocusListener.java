/*
 * Gives the phone field's underline the same focus handling as the password field. It shows the
 * focused colour while focused, and on gain it sets the keyboard flag and sends a message after
 * 200 ms.
 */
package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

class PhoneFocusListener implements View.OnFocusChangeListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1638, 1639});
   }

   PhoneFocusListener(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Called on both gaining and losing focus; hasFocus tells which one happened.
    */
   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      // Loss of focus only resets the colour. mbIsShow is not cleared here, so clearing it falls
      // to other code such as WelcomeTouchListener.
      welcomeActivity.mrlPhoneLine.setBackgroundResource(hasFocus ? R.color.login_line_focus : R.color.login_line);
      if (hasFocus) {
         welcomeActivity.mbIsShow = true;
         WelcomeActivity.getHandler(welcomeActivity).sendEmptyMessageDelayed(0, 200);
      }
   }
}
