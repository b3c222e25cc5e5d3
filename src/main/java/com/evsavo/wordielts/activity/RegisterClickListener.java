/*
 * Click handler for the back image on the registration screen; any click simply finishes
 * RegisterActivity.
 */
package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class RegisterClickListener implements View.OnClickListener {

  static {
    fixHelper.fixfunc(new int[] { 7135, 7136 });
  }

  RegisterActivity activity;

  RegisterClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
