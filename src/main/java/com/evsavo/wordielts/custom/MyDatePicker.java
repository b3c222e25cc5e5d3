package com.evsavo.wordielts.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.Calendar;

/**
 * Dialog for picking a date. It also listens to date changes on its DatePicker.
 */
public class MyDatePicker extends AlertDialog implements
        DatePicker.OnDateChangedListener {
    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {
        /**
         * @param view       The view associated with this listener.
         * @param year       The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *                    with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear,
                       int dayOfMonth, int wID);
    }

    private DatePicker mDatePicker;

    /**
     * Receives the final date plus an extra int id. It is stored as given, so a null callback
     * stays null.
     */
    private OnDateSetListener mDateSetListener;
    private Calendar mCalendar;
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private String TAG;
    private String timeStart;
    private View view;
    private TextView mtextNewWords;
    private TextView mtextTakeTime;
    private TextView mtextreView;
    /**
     * Set from the constructor's strBookNum or bookNum argument. The three strBookNum1 to
     * strBookNum3 parameters never feed it.
     */
    private String strBookNum;

    static {
        // Runs once when the class loads, before either constructor.
        fixHelper.fixfunc(new int[]{1206, 1207, 1208, 1209, 1210, 1211, 1212, 1213});
    }

    /**
     * Default-theme constructor. It stores the callback, book number and start time.
     */
    public MyDatePicker(Context context, OnDateSetListener callBack, String strBookNum, int year,
                        int monthOfYear, int dayOfMonth, String strBookNum1, String strBookNum2, String strBookNum3, String timeStart){
        super(context);
        mDateSetListener = callBack;
        this.strBookNum = strBookNum;
        this.timeStart = timeStart;
    }

    /**
     * Same as above, but the theme goes to AlertDialog and the book number arrives as bookNum.
     */
    public MyDatePicker(Context context, int theme, OnDateSetListener callBack, String bookNum, int year,
                        int monthOfYear, int dayOfMonth, String strBookNum1, String strBookNum2, String strBookNum3, String timeStart) {
        super(context, theme);
        mDateSetListener = callBack;
        this.strBookNum = bookNum;
        this.timeStart = timeStart;
    }
    native public void myShow() ;

    @Override
    native public void onDateChanged(DatePicker view, int year, int month, int day) ;
    /**
     * 获取该dateDialog中的datePicker
     *
     * @return
     */
    native public DatePicker getDatePicker() ;

    /**
     * 更新该dateDialog中datePicker的年、月、日
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    native public void updateDate(int year, int monthOfYear, int dayOfMonth) ;
    @Override
    native public Bundle onSaveInstanceState() ;
    @Override
    native public void onRestoreInstanceState(Bundle savedInstanceState) ;
}
