/*
 * Runnable that ends the refreshing spinner on SearchActivity's refresh layout, reaching the
 * activity through the ToGetWordSearchTask it holds.
 */
package com.evsavo.wordielts.activity.find;

import com.ali.fixHelper;

class StopRefreshRunnable implements Runnable {
   SearchActivity.ToGetWordSearchTask task;

   static {
      fixHelper.fixfunc(new int[]{7501, 7502});
   }

   StopRefreshRunnable(SearchActivity.ToGetWordSearchTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      SearchActivity.getRefreshLayout(task.activity()).setRefreshing(false);
   }
}
