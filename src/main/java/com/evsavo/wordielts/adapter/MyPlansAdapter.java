package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

/**
 * Adapter for the user's plan list; count, item lookup and row building are native.
 */
public class MyPlansAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater minflater;
    List<LexiconPlan.PlanBean>mstrMyLeaningList;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{1777, 1778, 1779, 1780, 1781});
    }

    // Accessor used by the separate click listener class
    static Context access$000(MyPlansAdapter adapter) {
        return adapter.mcontext;
    }

    public MyPlansAdapter(Context context,List<LexiconPlan.PlanBean> planList){
        this.mcontext=context;
        // Stored by reference, so later changes by the caller reach this adapter.
        this.mstrMyLeaningList=planList;

    }






    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
