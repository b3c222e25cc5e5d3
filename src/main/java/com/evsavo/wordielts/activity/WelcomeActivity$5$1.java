package com.evsavo.wordielts.activity;

import android.widget.Toast;

import com.ali.fixHelper;

class WelcomeActivity$5$1 implements Runnable {
   WelcomeActivity$5 listener;

   static {
      fixHelper.fixfunc(new int[]{977, 978});
   }

   /**
    * Keeps the enclosing listener, and through it the activity, reachable while this runnable is
    * queued.
    */
   WelcomeActivity$5$1(WelcomeActivity$5 listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      WelcomeActivity.getLoginDialog(listener.welcomeActivity).close();
      Toast.makeText(listener.welcomeActivity, "授权失败", Toast.LENGTH_SHORT).show();
   }
}
