/*
 * Runnable that makes SearchActivity's single-word layout visible, reaching the activity through
 * the ToGetOneWordTask it holds.
 */
package com.evsavo.wordielts.activity.find;

import android.view.View;

import com.ali.fixHelper;

class ShowOneWordRunnable implements Runnable {
   SearchActivity.ToGetOneWordTask task;

   static {
      fixHelper.fixfunc(new int[]{4021, 4022});
   }

   ShowOneWordRunnable(SearchActivity.ToGetOneWordTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      SearchActivity.getOneWordLayout(task.activity()).setVisibility(View.VISIBLE);
   }
}
