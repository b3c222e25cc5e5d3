/*
 * Starts a pull-to-refresh of the textbook list: it shows the spinner and launches a new fetch for
 * the activity's category, and TextBooksDelayRunnable hides the spinner after the result.
 */
package com.evsavo.wordielts.activity;

import com.ali.fixHelper;

/**
 * 设置刷新的Runnable
 */
class RefreshRunnable implements Runnable {

  static {
    fixHelper.fixfunc(new int[] { 9251, 9252 });
  }

  TextBooksActivity activity;

  RefreshRunnable(TextBooksActivity activity) {
    this.activity = activity;
  }

  public void run() {
    TextBooksActivity.getSwipeLayout(activity).setRefreshing(true);
    TextBooksActivity.toGetTextBooks(activity);
  }
}
