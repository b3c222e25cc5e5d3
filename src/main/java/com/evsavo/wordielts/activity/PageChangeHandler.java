/*
 * Ends the guide when its delayed message arrives: it marks the guide as seen, opens
 * WelcomeActivity and finishes the guide screen.
 */
package com.evsavo.wordielts.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

/**
 * 更改页面
 * 
 */
class PageChangeHandler extends Handler {

  static {
    fixHelper.fixfunc(new int[] { 7597, 7598 });
  }

  MyGuideActivity.PageChangeListener listener;

  PageChangeHandler(MyGuideActivity.PageChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
    // The message content is ignored, so any message runs the same steps; finishing the guide
    // keeps the back button from returning to it.
    MyGuideActivity activity = listener.getActivity();
    SharedPreferencesUtil.setGuideState(activity, true);
    activity.startActivity(new Intent(activity, WelcomeActivity.class));
    activity.finish();
  }

}
