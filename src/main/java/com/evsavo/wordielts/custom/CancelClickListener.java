/*
 * Click handler for the date dialog's cancel button: it closes the given MyDatePicker and never
 * calls the dialog's date-set callback.
 */
package com.evsavo.wordielts.custom;

import android.view.View;

import com.ali.fixHelper;

class CancelClickListener implements View.OnClickListener {
    MyDatePicker datePicker;

    static {
        fixHelper.fixfunc(new int[]{825, 826});
    }

    CancelClickListener(MyDatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(View view) {
        datePicker.dismiss();
    }
}
