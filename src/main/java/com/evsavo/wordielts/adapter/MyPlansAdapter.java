/*
 * Shows plan rows in a row layout the caller chooses, each with name, learned/total count, a Glide
 * cover, the plan's take time and a progress view that PlanProgressRunnable handles. Tapping the
 * time text hands the row position and that TextView to ChangePlanClickListener.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

/**
 * Adapter for the user's plan list.
 */
public class MyPlansAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater minflater;
    List<LexiconPlan.PlanBean>mstrMyLeaningList;

    static {
        fixHelper.fixfunc(new int[]{1777, 1778, 1779, 1780, 1781});
    }

    // Accessor used by the separate click listener class
    static Context getContext(MyPlansAdapter adapter) {
        return adapter.mcontext;
    }

    public MyPlansAdapter(Context context,List<LexiconPlan.PlanBean> planList){
        this.mcontext=context;
        this.mstrMyLeaningList=planList;

    }

    /**
     * Same, with the layout of a row.
     */
    public MyPlansAdapter(Context context, int rowLayout, List<LexiconPlan.PlanBean> planList) {
        // Runs the two-argument constructor first, then records the layout.
        this(context, planList);
        this.mrowLayout = rowLayout;
    }

    /**
     * Layout that getView inflates; it stays 0 when only the two-argument constructor is used,
     * while getView needs a real layout id.
     */
    int mrowLayout;






    @Override
    public int getCount() {
        return mstrMyLeaningList.size();
    }

    @Override
    public Object getItem(int i) {
        return mstrMyLeaningList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused.
        minflater = LayoutInflater.from(mcontext);
        View view = minflater.inflate(mrowLayout, parent, false);
        LexiconPlan.PlanBean bean = mstrMyLeaningList.get(position);
        ((TextView) view.findViewById(R.id.mtextitemMyVocabularyTitle)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.mtextitemMyVocabularyCount)).setText(bean.getLearned() + "/" + bean.getCount());
        Glide.with(mcontext).load(bean.getPicurl()).into((ImageView) view.findViewById(R.id.mimgitemMyVocabulary));
        TextView mtextitemMyVocabularyTime = (TextView) view.findViewById(R.id.mtextitemMyVocabularyTime);
        mtextitemMyVocabularyTime.setText(bean.getTake_time());
        // The listener receives this row's own time TextView along with its position.
        mtextitemMyVocabularyTime.setOnClickListener(new ChangePlanClickListener(this, position, mtextitemMyVocabularyTime));
        FrameLayout mbg = (FrameLayout) view.findViewById(R.id.mbg);
        // count and learned must be integer strings, because parseInt throws otherwise; the
        // runnable is queued and runs after getView returns.
        mbg.post(new PlanProgressRunnable(this, mbg, Integer.parseInt(bean.getCount()), Integer.parseInt(bean.getLearned())));
        return view;
    }
}
