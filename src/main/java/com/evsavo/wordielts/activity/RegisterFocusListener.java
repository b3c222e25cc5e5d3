/*
 * Hides an input field's hint while it has focus and restores it when focus leaves, keeping the
 * hint in the view's tag in between.
 */
package com.evsavo.wordielts.activity;

import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

class RegisterFocusListener implements View.OnFocusChangeListener {

  static {
    fixHelper.fixfunc(new int[] { 7087, 7088 });
  }

  RegisterActivity activity;

  RegisterFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // The cast requires that this listener is set only on EditText fields.
    EditText text = (EditText) v;
    if (hasFocus) {
      text.setTag(text.getHint());
      text.setHint("");
    } else {
      text.setHint((CharSequence) text.getTag());
    }
  }
}
