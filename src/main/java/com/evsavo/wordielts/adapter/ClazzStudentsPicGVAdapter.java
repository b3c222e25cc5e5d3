package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.ThumbnailView;

import java.util.List;

/**
 * Grid adapter for the picture list; count, item lookup and row building are native.
 */
public class ClazzStudentsPicGVAdapter extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater minflater;
    ImageView pic;
    private int miNumColumns;
    List<Object> mPicList;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{3300, 3301, 3302, 3303, 3304});
    }

    //适配器的构造函数，将数据传入
    public ClazzStudentsPicGVAdapter(List<Object> picList, Context context, int numColumns){
        // Typed as Object, so nothing checks the element type when items are stored.
        this.mPicList=picList;
        this.mcontext=context;
        this.miNumColumns=numColumns;
    }

    @Override
    public native int getCount();//填充item的数目

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);


    /**
     * Non-static inner class, so each holder references its adapter.
     */
    public class ViewHolder{
        ThumbnailView mimgGVitemPunch;
        TextView mtextStudentNum;

        static {
            fixHelper.fixfunc(new int[]{8480, 1});
        }

        public ViewHolder(View view){

        }

    }

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
