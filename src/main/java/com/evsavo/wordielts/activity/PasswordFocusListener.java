/*
 * Colours the password underline by focus state. On focus gain it also flags the keyboard as shown
 * and asks the activity's handler to react 200 ms later.
 */
package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1626, 1627});
   }

   PasswordFocusListener(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   /**
    * Fires on focus gain and loss alike, so the body must check hasFocus.
    */
   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      welcomeActivity.mrlPwdLine.setBackgroundResource(hasFocus ? R.color.login_line_focus : R.color.login_line);
      if (hasFocus) {
         // The flag is set before the message is queued, so the handler reads true when it runs.
         welcomeActivity.mbIsShow = true;
         WelcomeActivity.getHandler(welcomeActivity).sendEmptyMessageDelayed(0, 200);
      }
   }
}
