/*
 * Runs after a failed third-party authorization: it closes WelcomeActivity's login dialog, then
 * shows a short 授权失败 toast on that same activity.
 */
package com.evsavo.wordielts.activity;

import android.widget.Toast;

import com.ali.fixHelper;

class AuthFailRunnable implements Runnable {
   AuthLoginListener listener;

   static {
      fixHelper.fixfunc(new int[]{977, 978});
   }

   AuthFailRunnable(AuthLoginListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      WelcomeActivity.getLoginDialog(listener.welcomeActivity).close();
      Toast.makeText(listener.welcomeActivity, "授权失败", Toast.LENGTH_SHORT).show();
   }
}
