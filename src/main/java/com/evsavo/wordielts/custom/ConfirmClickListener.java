/*
 * Click handler for the date dialog's confirm button: it reads the date now shown on the picker,
 * closes the dialog, then passes that date and its day count from today to the dialog's
 * OnDateSetListener.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.ali.fixHelper;

class ConfirmClickListener implements View.OnClickListener {
    MyDatePicker datePicker;
    String timeStart;
    int year;
    int monthOfYear;
    int dayOfMonth;
    Context context;

    static {
        fixHelper.fixfunc(new int[]{865, 866});
    }

    ConfirmClickListener(MyDatePicker datePicker, String timeStart, int year, int monthOfYear, int dayOfMonth, Context context) {
        this.datePicker = datePicker;
        this.timeStart = timeStart;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.context =context;
    }
    @Override
        public void onClick(View view) {
            // The date now on the picker, and the days from today to it
            DatePicker picker = datePicker.getDatePicker();
            // The day count is taken from the picker's final date and goes out as the listener's
            // last argument, which is named wID. For example, a date three days ahead gives 3.
            int days = MyDatePicker.daysFromToday(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            datePicker.dismiss();
            // The listener is reached through getDateSetListener because the field is private to
            // MyDatePicker; a null callback would throw here after the dialog has already closed.
            MyDatePicker.getDateSetListener(datePicker).onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), days);
        }
}
