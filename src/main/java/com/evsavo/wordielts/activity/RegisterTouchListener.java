package com.evsavo.wordielts.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class RegisterTouchListener implements View.OnTouchListener {

  static {
    fixHelper.fixfunc(new int[] { 7162, 7163 });
  }

  RegisterActivity activity;

  /**
   * The activity stays reachable for as long as a view holds this touch listener.
   */
  RegisterTouchListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public native boolean onTouch(View v, MotionEvent event);
}
