/*
 * Click handler for the back image on the textbook list; any click just finishes
 * TextBooksActivity.
 */
package com.evsavo.wordielts.activity;

import android.view.View;

import com.ali.fixHelper;

class TextBooksClickListener implements View.OnClickListener {

  static {
    fixHelper.fixfunc(new int[] { 9235, 9236 });
  }

  TextBooksActivity activity;

  TextBooksClickListener(TextBooksActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
