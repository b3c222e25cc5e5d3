/*
 * Runnable that shows its stored result string as a short toast in the activity reached through
 * the SearchActivity.ToAddWordBookTask it holds.
 */
package com.evsavo.wordielts.activity.find;

import android.widget.Toast;

import com.ali.fixHelper;

class AddWordBookToastRunnable implements Runnable {
   SearchActivity.ToAddWordBookTask task;
   String result;

   static {
      fixHelper.fixfunc(new int[]{496, 497});
   }

   AddWordBookToastRunnable(SearchActivity.ToAddWordBookTask task, String result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public void run() {
      Toast.makeText(task.activity(), result, Toast.LENGTH_SHORT).show();
   }
}
