/*
 * Handler that, on any message, hides WelcomeActivity's top layout while mbIsShow is true and
 * makes it visible again when mbIsShow is false.
 */
package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;

class WelcomeHandler extends Handler {
   WelcomeActivity welcomeActivity;

   static {
      fixHelper.fixfunc(new int[]{1672, 1673});
   }

   WelcomeHandler(WelcomeActivity activity) {
      this.welcomeActivity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      // 键盘弹出时收起顶部图片，让输入框上移
      welcomeActivity.mrlTop.setVisibility(welcomeActivity.mbIsShow ? View.GONE : View.VISIBLE);
   }
}
