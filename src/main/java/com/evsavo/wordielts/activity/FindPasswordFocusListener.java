/*
 * Hides an input's hint while it has focus and restores it on blur, keeping the hint in the view's
 * tag in between.
 */
package com.evsavo.wordielts.activity;

import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

class FindPasswordFocusListener implements View.OnFocusChangeListener {

    /**
     * Activity given to the constructor; final, so focus changes always report to that instance.
     */
    final FindPasswordActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4356, 4357});
    }

    FindPasswordFocusListener(FindPasswordActivity findPasswordActivity){
        this.activity = findPasswordActivity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // The listener must be set only on EditText views, or this cast throws.
        EditText text = (EditText) v;
        if (hasFocus) {
            // Example: a field with hint "Email" gains focus, so the tag becomes "Email" and the
            // hint empties. On blur the hint is read back from the tag as "Email".
            text.setTag(text.getHint());
            text.setHint("");
        } else {
            text.setHint((CharSequence) text.getTag());
        }
    }
}
