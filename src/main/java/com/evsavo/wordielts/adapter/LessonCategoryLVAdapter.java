/*
 * Binds each category's name, count and Glide picture to a recycled row and gives row clicks to
 * CategoryClickListener along with the row position. getCount and getView call
 * lessonCategory.getCategory() every time, so rows follow whatever that list holds when
 * notifyDataSetChanged is called. getLessonCategory passes the listener the same object the rows
 * come from.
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
import com.evsavo.wordielts.model.LessonCategory;

/**
 * Adapter over a single LessonCategory object rather than a list; its rows are the categories it
 * holds.
 */
public class LessonCategoryLVAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater minflater;
    private LessonCategory lessonCategory;

    static {
        fixHelper.fixfunc(new int[]{4594, 4595, 4596, 4597, 4598});
    }

    // Accessors used by the separate click listener class
    static Context getContext(LessonCategoryLVAdapter adapter) {
        return adapter.mcontext;
    }

    static LessonCategory getLessonCategory(LessonCategoryLVAdapter adapter) {
        return adapter.lessonCategory;
    }

    public LessonCategoryLVAdapter(LessonCategory lessonCategory, Context context){
        this.lessonCategory=lessonCategory;
        this.mcontext=context;
        // Made once here and reused by getView for every new row.
        this.minflater=LayoutInflater.from(mcontext);

    }



    @Override
    public int getCount() {
        // An empty category list gives an empty list view.
        return lessonCategory.getCategory().size();
    }

    @Override
    public Object getItem(int i) {
        return lessonCategory.getCategory().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    /**
     * Caches five child views per row; getView fills only the title, the count and the picture.
     */
    public class ViewHolder{
        TextView mtextitemLessonCateTitle;
        TextView mtextitemLessonCateCount;
        ImageView mimgitemLessonCateright;
        ImageView mimgitemLessonCate;
        TextView mtextitemLessonCateCounts;

        static {
            fixHelper.fixfunc(new int[]{9605, 1});
        }

        public ViewHolder(View view){
            mtextitemLessonCateTitle = (TextView) view.findViewById(R.id.text_item_lesson_cate_title);
            mtextitemLessonCateCount = (TextView) view.findViewById(R.id.text_item_lesson_cate_count);
            mimgitemLessonCateright = (ImageView) view.findViewById(R.id.img_item_lesson_cate_right);
            mimgitemLessonCate = (ImageView) view.findViewById(R.id.img_item_lesson_cate);
            mtextitemLessonCateCounts = (TextView) view.findViewById(R.id.text_item_lesson_cate_counts);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; the holder rides in the tag for
        // later binds.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.item_lesson_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LessonCategory.CategoryBean bean = lessonCategory.getCategory().get(position);
        holder.mtextitemLessonCateTitle.setText(bean.getName());
        holder.mtextitemLessonCateCount.setText(bean.getCount());
        Glide.with(mcontext).load(bean.getPicurl()).into(holder.mimgitemLessonCate);
        // Replaced on every bind, so a recycled row reports its current position.
        convertView.setOnClickListener(new CategoryClickListener(this, position));
        return convertView;
    }
}
