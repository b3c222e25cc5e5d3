/*
 * Shows a textbook list, each row with name, count and a Glide cover, plus a learning mark on
 * books whose id is in the ids list given to the constructor. Each row's to-learn button gets a
 * ToLearnClickListener with the row position, and getIds lets that listener read the same ids
 * list.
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
import com.evsavo.wordielts.model.TextBook;

import java.util.List;

/**
 * Textbook list adapter.
 */
public class TextBooksLVAdapter extends BaseAdapter{
    private LayoutInflater minflater;
    List<TextBook.TextbookBean> mTextBookList;
    Context mContext;
    /**
     * Ids of the books that get the learning mark, matched against bean.getId() with
     * List.contains, so by equals.
     */
    private List<String>mids;

    static {
        fixHelper.fixfunc(new int[]{1756, 1757, 1758, 1759, 1760});
    }

    // Accessor used by the separate click listener class
    static List getIds(TextBooksLVAdapter adapter) {
        return adapter.mids;
    }

    //适配器的构造函数，将数据传入
    public TextBooksLVAdapter(Context context, List<TextBook.TextbookBean> textBookList, List<String> ids) {
        // All three arguments are kept by reference; changes to the lists show after
        // notifyDataSetChanged.
        mContext=context;
        mTextBookList = textBookList;
        mids=ids;
    }



    @Override
    public int getCount() {
        return mTextBookList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTextBookList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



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
            mtextitemTextBooksTitle = (TextView) view.findViewById(R.id.text_item_text_books_title);
            mimgitemTextBooks = (ImageView) view.findViewById(R.id.img_item_text_books);
            mtextitemTextBooksCount = (TextView) view.findViewById(R.id.text_item_text_books_count);
            mimglearning = (ImageView) view.findViewById(R.id.img_learning);
            mbtnitemToLearn = (TextView) view.findViewById(R.id.btn_item_to_learn);
        }
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle; its holder is kept in the tag for
        // later binds.
        if (convertView == null) {
            minflater = LayoutInflater.from(mContext);
            convertView = minflater.inflate(R.layout.item_text_books, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextBook.TextbookBean bean = mTextBookList.get(position);
        holder.mtextitemTextBooksTitle.setText(bean.getName());
        holder.mtextitemTextBooksCount.setText(bean.getCount());
        // Set both ways on each bind, so a recycled row that had the mark loses it; with mids
        // ["3", "8"], only books with id "3" or "8" show it.
        holder.mimglearning.setVisibility(mids.contains(bean.getId()) ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(bean.getPicurl()).into(holder.mimgitemTextBooks);
        // Replaced on each bind, so the button reports the position of the book now in this row.
        holder.mbtnitemToLearn.setOnClickListener(new ToLearnClickListener(this, position));
        return convertView;
    }
}
