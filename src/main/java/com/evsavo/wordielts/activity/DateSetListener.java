/*
 * Receives the deadline picked in MakePlanActivity's date dialog, turns it into a daily word count
 * and submits the plan through the activity's static accessors.
 */
package com.evsavo.wordielts.activity;

import android.widget.DatePicker;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.MyDatePicker;

/**
 * 日期选择回调
 */
class DateSetListener implements MyDatePicker.OnDateSetListener {

  static {
    fixHelper.fixfunc(new int[] { 9052, 9053 });
  }

  MakePlanActivity activity;

  DateSetListener(MakePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day, int days) {
    // days comes from MyDatePicker; zero or less is rejected with a toast before anything is
    // stored, which also keeps the division below from dividing by zero.
    if (days <= 0) {
      Toast.makeText(activity, "请选择今天以后的日期", Toast.LENGTH_SHORT).show();
      return;
    }
    MakePlanActivity.setDeadline(activity, days);
    // words a day: the book shared over the days, rounded up
    int word_new = (Integer.parseInt(MakePlanActivity.getBookNum(activity)) + days - 1) / days;
    // word_new was worked out just above: 1000 words over 30 days gives (1000 + 29) / 30 = 34, and
    // a count string that is not a number makes parseInt throw before this line.
    MakePlanActivity.setWordNew(activity, word_new);
    MakePlanActivity.getTextNewWord(activity).setText(String.valueOf(word_new));
    // Runs last, because the upload task reads deadline and word_new from the activity fields set
    // just above.
    MakePlanActivity.addPlan(activity);
  }
}
