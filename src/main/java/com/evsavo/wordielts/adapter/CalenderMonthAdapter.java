package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

import java.util.List;

/**
 * Adapter for one month; its list callbacks are native, so these constructor fields are the only
 * state set in Java.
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

    @Override
    public native int getCount();//一页多少个item


    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
