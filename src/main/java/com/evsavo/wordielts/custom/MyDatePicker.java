/*
 * An AlertDialog around a DatePicker, with its own confirm and cancel buttons and three text
 * fields that preview a study plan for the chosen date. initView inflates dialog_date_picker and
 * registers this dialog as the picker's OnDateChangedListener. It also attaches
 * ConfirmClickListener and CancelClickListener, which reach the picker and the callback through
 * getDatePicker and getDateSetListener. Each date change recomputes the days from today and, when
 * the book's word count is all digits, the words per day. Call myShow instead of show, so the
 * preview is filled for the starting date before the user changes anything.
 */
package com.evsavo.wordielts.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.util.DateUtils;

import java.util.Calendar;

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
     * ConfirmClickListener calls this with the final date; the fifth argument it passes is the day
     * count from today.
     */
    private OnDateSetListener mDateSetListener;
    private Calendar mCalendar;
    /**
     * Bundle keys: onSaveInstanceState stores the picker's year, month and day under them, and
     * onRestoreInstanceState reads them back.
     */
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
     * The book's total word count as text; onDateChanged uses it only when it is all digits, so
     * null or any other text leaves the word previews unchanged.
     */
    private String strBookNum;

    static {
        fixHelper.fixfunc(new int[]{1206, 1207, 1208, 1209, 1210, 1211, 1212, 1213});
    }

    /**
     * timeStart is assigned before initView runs, because initView hands it to the confirm
     * listener.
     */
    public MyDatePicker(Context context, OnDateSetListener callBack, String strBookNum, int year,
                        int monthOfYear, int dayOfMonth, String strBookNum1, String strBookNum2, String strBookNum3, String timeStart){
        super(context);
        mDateSetListener = callBack;
        this.strBookNum = strBookNum;
        this.timeStart = timeStart;
        initView(context, year, monthOfYear, dayOfMonth);
    }

    /**
     * Same as the constructor above, with an explicit dialog theme.
     */
    public MyDatePicker(Context context, int theme, OnDateSetListener callBack, String bookNum, int year,
                        int monthOfYear, int dayOfMonth, String strBookNum1, String strBookNum2, String strBookNum3, String timeStart) {
        super(context, theme);
        mDateSetListener = callBack;
        this.strBookNum = bookNum;
        this.timeStart = timeStart;
        initView(context, year, monthOfYear, dayOfMonth);
    }

    /**
     * Picker starting at the given date, with no book to preview.
     */
    public MyDatePicker(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        // Passes empty book text, so no word counts are previewed, and the current
        // DateUtils.getTime() value as timeStart.
        this(context, callBack, "", year, monthOfYear, dayOfMonth, "", "", "", DateUtils.getTime());
    }

    // Accessor used by the separate confirm listener class
    static OnDateSetListener getDateSetListener(MyDatePicker picker) {
        // Package-private and static, so ConfirmClickListener can read this private field without
        // a public getter.
        return picker.mDateSetListener;
    }

    /**
     * Days from today to the given date (0-based month).
     */
    static int daysFromToday(int year, int monthOfYear, int dayOfMonth) {
        // set changes only year, month and day, so both calendars keep the current time of day and
        // differ by whole days. Rounding absorbs daylight-saving shifts and the few milliseconds
        // between the two getInstance calls.
        Calendar today = Calendar.getInstance();
        Calendar picked = Calendar.getInstance();
        picked.set(year, monthOfYear, dayOfMonth);
        // For example, tomorrow gives 86400000 / 86400000.0 = 1, today gives 0 and yesterday gives
        // -1.
        return (int) Math.round((picked.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    private void initView(Context context, int year, int monthOfYear, int dayOfMonth) {
        TAG = MyDatePicker.class.getSimpleName();
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, monthOfYear, dayOfMonth);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
        mtextNewWords = (TextView) view.findViewById(R.id.text_date_new_words);
        mtextTakeTime = (TextView) view.findViewById(R.id.text_date_take_time);
        mtextreView = (TextView) view.findViewById(R.id.text_date_review);
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        // The listener gets this dialog so that, when confirm is pressed, it can read the picker
        // and the callback.
        view.findViewById(R.id.btn_date_confirm).setOnClickListener(new ConfirmClickListener(this, timeStart, year, monthOfYear, dayOfMonth, context));
        view.findViewById(R.id.btn_date_cancel).setOnClickListener(new CancelClickListener(this));
        // The dialog shows this inflated layout, with its own buttons, as its content.
        setView(view);
    }
    public void myShow() {
        show();
        // Fills the text fields for the picker's current date right after showing, since otherwise
        // they update only when the date changes.
        onDateChanged(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        mCalendar.set(year, month, day);
        int days = daysFromToday(year, month, day);
        // Negative for past dates and 0 for today.
        mtextTakeTime.setText(String.valueOf(days));
        // New words a day to finish the book by this date
        if (days > 0 && strBookNum != null && strBookNum.matches("\\d+")) {
            // Ceiling division: 3000 words over 7 days gives (3000 + 6) / 7 = 429, which finishes
            // in time where 428 would leave 4 words. The days > 0 test prevents division by zero;
            // when it fails, the earlier word texts stay.
            String perDay = String.valueOf((Integer.parseInt(strBookNum) + days - 1) / days);
            mtextNewWords.setText(perDay);
            mtextreView.setText(perDay); // each day's new words come back for review the next day
        }
    }
    /**
     * 获取该dateDialog中的datePicker
     *
     * @return
     */
    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    /**
     * 更新该dateDialog中datePicker的年、月、日
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
    }
    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // The date is read from the picker itself, so a restore brings back what the user last
        // chose rather than the starting date.
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // init sets the saved date and again registers this dialog as the change listener.
        mDatePicker.init(savedInstanceState.getInt(YEAR), savedInstanceState.getInt(MONTH), savedInstanceState.getInt(DAY), this);
    }
}
