package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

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

  /**
   * Runs on the Looper of the thread that built this handler, since the no-argument Handler
   * constructor binds to it.
   */
  @Override
  public native void handleMessage(Message msg);

}
