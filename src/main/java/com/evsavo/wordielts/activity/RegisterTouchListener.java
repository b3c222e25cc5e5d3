/*
 * Hides the soft keyboard whenever the registration container is touched.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.fixHelper;

class RegisterTouchListener implements View.OnTouchListener {

  static {
    fixHelper.fixfunc(new int[] { 7162, 7163 });
  }

  RegisterActivity activity;

  RegisterTouchListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public boolean onTouch(View v, MotionEvent event) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    // Returning false leaves the touch unconsumed, so it still reaches the container's other
    // handling.
    return false;
  }
}
