/*
 * Stops the pull-to-refresh spinner; ToGetTextBooksTask posts it 500 ms after each fetch result,
 * whether the fetch succeeded or not.
 */
package com.evsavo.wordielts.activity;

import com.ali.fixHelper;

class TextBooksDelayRunnable implements Runnable {

  static {
    fixHelper.fixfunc(new int[] { 9233, 9234 });
  }

  TextBooksActivity activity;

  TextBooksDelayRunnable(TextBooksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    TextBooksActivity.getSwipeLayout(activity).setRefreshing(false);
  }

}
