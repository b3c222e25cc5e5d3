package com.evsavo.wordielts.activity;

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
   public native void run();
}
