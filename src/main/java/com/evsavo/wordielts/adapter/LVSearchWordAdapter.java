package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.model.SearchWord;

import java.util.List;

/**
 * Lists search results by word name, colouring the start of each name in color_bar_bottom for as
 * many characters as the search text has. The search text is fixed in the constructor, with no
 * setter, so a different search needs a new adapter.
 */
public class LVSearchWordAdapter extends BaseAdapter {
    int mIntStart;
    String mstrStart;
    List<SearchWord.WordBean> mwordsList;
    private LayoutInflater minflater;
    ForegroundColorSpan colorSpan;
    private Context mcontext;
    private int selectedPosition;

    static {
        fixHelper.fixfunc(new int[]{4315, 4316, 4317, 4318, 4319});
    }

    /**
     * Only the length of start is used, never its characters.
     */
    public LVSearchWordAdapter(String start, List<SearchWord.WordBean> wordsList, Context context){
        this.mstrStart=start;
        this.mwordsList=wordsList;
        this.mcontext=context;

    }


    @Override
    public int getCount() {
        return mwordsList.size();
    }

    @Override
    public Object getItem(int i) {
        return mwordsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    public class ViewHolder{
        TextView mtextitemName;

        static {
            fixHelper.fixfunc(new int[]{9808, 1});
        }

        public ViewHolder(View view){
            mtextitemName = (TextView) view.findViewById(R.id.mtextitemName);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            minflater = LayoutInflater.from(mcontext);
            convertView = minflater.inflate(R.layout.item_search_word, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpannableString name = new SpannableString(mwordsList.get(position).getName());
        // The span covers the first length-of-start characters: with start "ab" and the name
        // "abandon", "ab" is coloured. Each name must be at least as long as the search text,
        // because setSpan throws when the end passes the text's length.
        mIntStart = mstrStart.length();
        colorSpan = new ForegroundColorSpan(mcontext.getResources().getColor(R.color.color_bar_bottom));
        name.setSpan(colorSpan, 0, mIntStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mtextitemName.setText(name);
        return convertView;
    }
}
