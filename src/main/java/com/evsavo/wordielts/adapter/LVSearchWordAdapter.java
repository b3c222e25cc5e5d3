package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.SearchWord;

import java.util.List;

public class LVSearchWordAdapter extends BaseAdapter {
    int mIntStart;
    String mstrStart;
    List<SearchWord.WordBean> mwordsList;
    private LayoutInflater minflater;
    ForegroundColorSpan colorSpan;
    private Context mcontext;
    private int selectedPosition;

    static {
        // Runs once at class initialization, before the first constructor call.
        fixHelper.fixfunc(new int[]{4315, 4316, 4317, 4318, 4319});
    }

    /**
     * start and the word list are stored as given; neither is checked for null here.
     */
    public LVSearchWordAdapter(String start, List<SearchWord.WordBean> wordsList, Context context){
        this.mstrStart=start;
        this.mwordsList=wordsList;
        this.mcontext=context;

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
        TextView mtextitemName;

        static {
            fixHelper.fixfunc(new int[]{9808, 1});
        }

        public ViewHolder(View view){

        }

    }

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
