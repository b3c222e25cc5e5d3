package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class RegisterFocusListener implements View.OnFocusChangeListener {

  static {
    fixHelper.fixfunc(new int[] { 7087, 7088 });
  }

  RegisterActivity activity;

  /**
   * Holds the activity; RegisterActivity creates one during its own field initialization.
   */
  RegisterFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public native void onFocusChange(View v, boolean hasFocus);
}
