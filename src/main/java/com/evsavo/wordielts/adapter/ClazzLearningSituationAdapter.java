/*
 * Shows class learning-situation entries in a list, one row per ClassBean with its name, words,
 * time and a Glide-loaded picture. Rows are recycled through a ViewHolder kept in each view's tag,
 * and every bind attaches a new SituationClickListener that carries the row's position. The static
 * accessors hand that listener the same context and list the adapter holds.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.model.LearningSituation;

import java.util.List;

/**
 * Adapter over class learning-situation entries.
 */
public class ClazzLearningSituationAdapter extends BaseAdapter {
    private Context mcontext;
    private List<LearningSituation.ClassBean> mlearningSituationList;
    private LayoutInflater minflater;

    static {
        fixHelper.fixfunc(new int[]{730, 731, 732, 733, 734});
    }

    // Accessors used by the separate click listener class
    static Context getContext(ClazzLearningSituationAdapter adapter) {
        return adapter.mcontext;
    }

    /**
     * Returns the held list itself, as a raw List, so the listener sees exactly the entries the
     * rows were drawn from.
     */
    static List getLearningSituationList(ClazzLearningSituationAdapter adapter) {
        return adapter.mlearningSituationList;
    }

    /**
     * The list is kept by reference, so the caller still owns it and must call
     * notifyDataSetChanged after changing it.
     */
    public ClazzLearningSituationAdapter(List<LearningSituation.ClassBean> learningSituationList, Context context){
        this.mlearningSituationList=learningSituationList;
        this.mcontext=context;

    }





    @Override
    public int getCount() {//填充item的数目,给ListView展示的数目
        return mlearningSituationList.size();
    }

    @Override
    public Object getItem(int i) {
        return mlearningSituationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's child views so findViewById runs only once, when a row is first inflated.
     */
    public class ViewHolder{
        TextView mtextlearningSituationName;
        ImageView mimglearningSituationPic;
        TextView mtextLearningSituationWords;
        ImageView mimgLookStudent;
        TextView mtextLearningSituationTime;

        static {
            fixHelper.fixfunc(new int[]{7099, 1});
        }

        public ViewHolder(View view){
            mtextlearningSituationName = (TextView) view.findViewById(R.id.mtextlearningSituationName);
            mimglearningSituationPic = (ImageView) view.findViewById(R.id.mimglearningSituationPic);
            mtextLearningSituationWords = (TextView) view.findViewById(R.id.mtextLearningSituationWords);
            mimgLookStudent = (ImageView) view.findViewById(R.id.mimgLookStudent);
            mtextLearningSituationTime = (TextView) view.findViewById(R.id.mtextLearningSituationTime);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list view has none to recycle; the holder goes into the
        // tag so later binds of the same view skip the lookups.
        if (convertView == null) {
            minflater = LayoutInflater.from(mcontext);
            convertView = minflater.inflate(R.layout.item_clazz_learning_situation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text is rewritten on each bind, so a recycled row keeps nothing from the entry it
        // showed before.
        LearningSituation.ClassBean bean = mlearningSituationList.get(position);
        holder.mtextlearningSituationName.setText(bean.getName());
        holder.mtextLearningSituationWords.setText(bean.getWords());
        holder.mtextLearningSituationTime.setText(bean.getTime());
        // Glide drops an earlier request aimed at the same ImageView, so a recycled row ends up
        // with this entry's picture.
        Glide.with(mcontext).load(bean.getPicurl()).into(holder.mimglearningSituationPic);
        // The listener is replaced on each bind, so a recycled view reports the position it shows
        // now, not the one it was created for.
        convertView.setOnClickListener(new SituationClickListener(this, position));
        return convertView;
    }
}
