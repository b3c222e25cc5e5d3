package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.WordBook;

import java.util.List;

/**
 * Adapter for the word book list; count, item lookup and row building are native.
 */
public class WordBookLVAdapter extends BaseAdapter {
    List<WordBook.WordBookBean> mwordBookList;
    private LayoutInflater minflater;
    private Context mContext;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{1352, 1353, 1354, 1355, 1356});
    }

    public WordBookLVAdapter(List<WordBook.WordBookBean> wordBookList, Context context){
        // Stored by reference, so later changes to the list are seen here.
        mwordBookList=wordBookList;
        mContext=context;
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
        TextView itemWordBook_textword;
        TextView itemWordBook_textparaphrase;
        TextView itemWordBook_textpartofspeech;
        TextView itemWordBook_textsound;
        TextView itemWordTime_text;

        static {
            fixHelper.fixfunc(new int[]{1112, 1});
        }

        public ViewHolder(View view){

        }
    }

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
