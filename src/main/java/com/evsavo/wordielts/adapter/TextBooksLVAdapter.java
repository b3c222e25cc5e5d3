package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.TextBook;

import java.util.List;

/**
 * Textbook list adapter; count, item lookup and row building are native.
 */
public class TextBooksLVAdapter extends BaseAdapter{
    private LayoutInflater minflater;
    List<TextBook.TextbookBean> mTextBookList;
    Context mContext;
    private List<String>mids;

    static {
        // Runs once at class initialization, before any constructor or accessor first runs.
        fixHelper.fixfunc(new int[]{1756, 1757, 1758, 1759, 1760});
    }

    // Accessor used by the separate click listener class
    static List access$000(TextBooksLVAdapter adapter) {
        return adapter.mids;
    }

    //适配器的构造函数，将数据传入
    public TextBooksLVAdapter(Context context, List<TextBook.TextbookBean> textBookList, List<String> ids) {
        mContext=context;
        mTextBookList = textBookList;
        // ids and textBookList are stored separately; nothing here keeps their sizes or order in
        // step.
        mids=ids;
    }



    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);



    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder{
        TextView mtextitemTextBooksTitle;
        ImageView mimgitemTextBooks;
        TextView mtextitemTextBooksCount;
        ImageView mimglearning;
        TextView mbtnitemToLearn;

        static {
            fixHelper.fixfunc(new int[]{8576, 1});
        }

        public ViewHolder(View view){

        }
    }

    @Override
    public native View getView(int position, View convertView,  ViewGroup parent);
}
