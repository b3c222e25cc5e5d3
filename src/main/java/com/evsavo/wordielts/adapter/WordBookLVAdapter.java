/*
 * Shows word-book entries, binding each row's word, meaning, part of speech, phonetic mark and
 * time from a WordBookBean. Rows are recycled: a ViewHolder made when a row is first inflated
 * stays in the view's tag and is reused, and each bind rewrites all five texts, so nothing from a
 * recycled row's earlier entry is left. The list is held by reference, and no click handling is
 * set up.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.model.WordBook;

import java.util.List;

/**
 * Adapter for the word book list.
 */
public class WordBookLVAdapter extends BaseAdapter {
    List<WordBook.WordBookBean> mwordBookList;
    private LayoutInflater minflater;
    private Context mContext;

    static {
        fixHelper.fixfunc(new int[]{1352, 1353, 1354, 1355, 1356});
    }

    /**
     * The list is not copied, so changes to it show only after notifyDataSetChanged.
     */
    public WordBookLVAdapter(List<WordBook.WordBookBean> wordBookList, Context context){
        mwordBookList=wordBookList;
        mContext=context;
    }



    @Override
    public int getCount() {
        return mwordBookList.size();
    }

    @Override
    public Object getItem(int i) {
        return mwordBookList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the five text views so findViewById runs only once per inflated row.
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
            itemWordBook_textword = (TextView) view.findViewById(R.id.itemWordBook_textword);
            itemWordBook_textparaphrase = (TextView) view.findViewById(R.id.itemWordBook_textparaphrase);
            itemWordBook_textpartofspeech = (TextView) view.findViewById(R.id.itemWordBook_textpartofspeech);
            itemWordBook_textsound = (TextView) view.findViewById(R.id.itemWordBook_textsound);
            itemWordTime_text = (TextView) view.findViewById(R.id.itemWordTime_text);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when the list view has no row to recycle.
        if (convertView == null) {
            minflater = LayoutInflater.from(mContext);
            convertView = minflater.inflate(R.layout.item_word_book, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten for this position, so the bind does not depend on what the
        // recycled row showed before.
        WordBook.WordBookBean bean = mwordBookList.get(position);
        holder.itemWordBook_textword.setText(bean.getName());
        holder.itemWordBook_textparaphrase.setText(bean.getParaphrase());
        holder.itemWordBook_textpartofspeech.setText(bean.getPart());
        holder.itemWordBook_textsound.setText(bean.getSoundmark());
        holder.itemWordTime_text.setText(bean.getTime());
        return convertView;
    }
}
