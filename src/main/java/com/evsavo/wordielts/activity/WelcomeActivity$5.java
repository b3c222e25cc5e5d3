package com.evsavo.wordielts.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * Receives the outcome of a ShareSDK platform action. The action argument says which operation
 * each callback reports on.
 */
class WelcomeActivity$5 implements PlatformActionListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1612, 1613, 1614, 1615});
   }

   WelcomeActivity$5(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   @Override
   public native void onCancel(Platform platform, int action);

   @Override
   public native void onComplete(Platform platform, int action, HashMap<String, Object> result);

   @Override
   public native void onError(Platform platform, int action, Throwable error);
}
