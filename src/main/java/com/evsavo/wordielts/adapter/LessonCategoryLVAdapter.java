package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.LessonCategory;

/**
 * Adapter over a single LessonCategory object rather than a list; rows are derived from it in
 * native code.
 */
public class LessonCategoryLVAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater minflater;
    private LessonCategory lessonCategory;

    static {
        // Runs once at class initialization, before any constructor or accessor first runs.
        fixHelper.fixfunc(new int[]{4594, 4595, 4596, 4597, 4598});
    }

    // Accessors used by the separate click listener class
    static Context access$000(LessonCategoryLVAdapter adapter) {
        return adapter.mcontext;
    }

    static LessonCategory access$100(LessonCategoryLVAdapter adapter) {
        return adapter.lessonCategory;
    }

    public LessonCategoryLVAdapter(LessonCategory lessonCategory, Context context){
        this.lessonCategory=lessonCategory;
        this.mcontext=context;
        // The inflater is built once here, so context must be non-null; LayoutInflater.from fails
        // on a null context.
        this.minflater=LayoutInflater.from(mcontext);

    }



    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);



    /**
     * Non-static inner class, so each holder references its adapter.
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

        }

    }

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
