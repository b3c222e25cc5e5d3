package com.evsavo.wordielts.activity;

import android.widget.DatePicker;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.MyDatePicker;

/**
 * 日期选择回调
 */
class DateSetListener implements MyDatePicker.OnDateSetListener {

  static {
    fixHelper.fixfunc(new int[] { 9052, 9053 });
  }

  /**
   * Keeps a strong reference to the activity for as long as the picker holds this listener.
   */
  MakePlanActivity activity;

  DateSetListener(MakePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public native void onDateSet(DatePicker view, int year, int month, int day, int days);
}
