package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter for one month: the day cells, with the punched days and today marked.
 */
public class CalenderMonthAdapter extends BaseAdapter {
    Context context;
    List<Integer> ints;
    int Today;
    int daysOfMonth;
    int startIndex;
    private List<String> mdaysList;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{876, 877, 878, 879, 880});
    }

    public CalenderMonthAdapter(Context context, List<Integer> ints, int today, int daysOfMonth, int startIndex, List<String> daysList) {
        this.context = context;
        this.ints = ints;
        this.Today = today;
        this.daysOfMonth = daysOfMonth;
        this.startIndex = startIndex;
        // Both lists are kept by reference, not copied.
        mdaysList = daysList;
    }

    /**
     * The month (1-12) of the year, with the punched days marked: works out today, the month's
     * length, the blank cells before day 1 (weeks start on Sunday) and the cells' labels.
     */
    public CalenderMonthAdapter(Context context, List<Integer> ints, int year, int month, GridView gridView) {
        this(context, ints, 0, 0, 0, new ArrayList<String>());
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
            Today = calendar.get(Calendar.DAY_OF_MONTH);
        }
        calendar.set(year, month - 1, 1);
        daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        startIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < startIndex; i++) {
            mdaysList.add("");
        }
        for (int day = 1; day <= daysOfMonth; day++) {
            mdaysList.add(String.valueOf(day));
        }
    }

    @Override
    public int getCount() {//一页多少个item
        return mdaysList.size();
    }


    @Override
    public Object getItem(int position) {
        return mdaysList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textDay = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false));
        textDay.setText(mdaysList.get(position));
        // Punched days get their own background (GridView resets the selected state), today is activated.
        textDay.setBackgroundResource(ints != null && ints.contains(position - startIndex + 1) ? R.drawable.bg_calendar_punched : R.drawable.bg_calendar_day);
        textDay.setActivated(position - startIndex + 1 == Today);
        return textDay;
    }
}
