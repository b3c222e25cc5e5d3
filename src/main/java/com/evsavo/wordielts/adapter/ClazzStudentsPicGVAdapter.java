/*
 * Fills a grid with at most one row of pictures, showing no more cells than there are columns.
 * Each cell loads its picture into a ThumbnailView with Glide, and only the last shown cell
 * reveals the total number of pictures. Cells are recycled through a ViewHolder stored in the
 * view's tag.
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
import com.evsavo.wordielts.custom.ThumbnailView;

import java.util.List;

/**
 * Grid adapter for the picture list.
 */
public class ClazzStudentsPicGVAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater minflater;
    ImageView pic;
    /**
     * Column count that caps how many cells getCount reports.
     */
    private int miNumColumns;
    List<Object> mPicList;

    static {
        fixHelper.fixfunc(new int[]{3300, 3301, 3302, 3303, 3304});
    }

    //适配器的构造函数，将数据传入
    public ClazzStudentsPicGVAdapter(List<Object> picList, Context context, int numColumns){
        this.mPicList=picList;
        this.mcontext=context;
        this.miNumColumns=numColumns;
    }

    @Override
    public int getCount() {//填充item的数目
        // Returns min(size, columns): 12 pictures in 5 columns give 5 cells, and 3 pictures in 5
        // columns give 3.
        return Math.min(mPicList.size(), miNumColumns);
    }

    @Override
    public Object getItem(int i) {
        return mPicList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public class ViewHolder{
        ThumbnailView mimgGVitemPunch;
        TextView mtextStudentNum;

        static {
            fixHelper.fixfunc(new int[]{8480, 1});
        }

        public ViewHolder(View view){
            mimgGVitemPunch = (ThumbnailView) view.findViewById(R.id.mimgGVitemPunch);
            mtextStudentNum = (TextView) view.findViewById(R.id.mtextStudentNum);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            minflater = LayoutInflater.from(mcontext);
            convertView = minflater.inflate(R.layout.item_clazz_students_pic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items are passed to Glide as plain Objects, so each one must be something Glide can
        // load.
        Glide.with(mcontext).load(mPicList.get(position)).into(holder.mimgGVitemPunch);
        // The last cell also shows how many students there are
        holder.mtextStudentNum.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        // The number is the full list size, not the cells shown: with 12 pictures in 5 columns,
        // the fifth cell reads "12". Visibility is set on every bind, so a recycled cell that once
        // was last hides the number again.
        holder.mtextStudentNum.setText(String.valueOf(mPicList.size()));
        return convertView;
    }
}
