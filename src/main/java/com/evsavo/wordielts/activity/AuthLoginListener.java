/*
 * Routes a ShareSDK login result back to WelcomeActivity on the main thread. Cancel and error both
 * post AuthFailRunnable, which closes the login dialog and shows a failure toast. Completion posts
 * a message whose AuthLoginCallback passes the platform name and the stored user id, name and icon
 * to toAuthLogin.
 */
package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * Receives the outcome of a ShareSDK platform action. The action argument says which operation
 * each callback reports on.
 */
class AuthLoginListener implements PlatformActionListener {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1612, 1613, 1614, 1615});
   }

   AuthLoginListener(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   @Override
   public void onCancel(Platform platform, int action) {
      welcomeActivity.runOnUiThread(new AuthFailRunnable(this));
   }

   @Override
   public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
      // The main Looper is named, so this Handler works even when the calling thread has no Looper
      // of its own.
      new Handler(Looper.getMainLooper(), new AuthLoginCallback(this, platform)).sendEmptyMessage(0);
   }

   @Override
   public void onError(Platform platform, int action, Throwable error) {
      welcomeActivity.runOnUiThread(new AuthFailRunnable(this));
   }
}
