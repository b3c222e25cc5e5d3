/*
 * Handler callback that, when any message arrives, passes the authorized platform's name with the
 * user id, user name and icon from its account data to WelcomeActivity.toAuthLogin.
 */
package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.ali.fixHelper;

class AuthLoginCallback implements Handler.Callback {
   AuthLoginListener listener;
   Platform platform;

   static {
      fixHelper.fixfunc(new int[]{931, 932});
   }

   AuthLoginCallback(AuthLoginListener listener, Platform platform) {
      this.listener = listener;
      this.platform = platform;
   }

   /**
    * Returning true tells the Handler the message is handled, so the Handler's own handleMessage
    * is not called as well.
    */
   @Override
   public boolean handleMessage(Message msg) {
      WelcomeActivity.toAuthLogin(listener.welcomeActivity, platform.getName(), platform.getDb().getUserId(),
            platform.getDb().getUserName(), platform.getDb().getUserIcon());
      return true;
   }
}
