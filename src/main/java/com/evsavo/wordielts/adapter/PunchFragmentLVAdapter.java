package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.model.PunchList;

import java.util.List;

/**
 * List adapter for punch entries; rows and the commend request are native, and listeners reach its
 * state through access methods.
 */
public class PunchFragmentLVAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater minflater;
    List<PunchList.PunchListBean> mclsssList;
    /**
     * toIndex and to_user_id hold whatever a listener last wrote; there is one pair per adapter,
     * not per row.
     */
    private int toIndex;
    private ImageView imageView;
    private String to_user_id;
    private String TAG;

    static {
        // Runs once at class initialization, before any constructor or accessor first runs.
        fixHelper.fixfunc(new int[]{8999, 9000, 9001, 9002, 9003});
    }

    // Accessors used by the separate click listener classes
    static Context access$000(PunchFragmentLVAdapter adapter) {
        return adapter.mContext;
    }

    static String access$100(PunchFragmentLVAdapter adapter) {
        return adapter.to_user_id;
    }

    /**
     * Setters here return the assigned value, so a listener can assign and use it in one
     * expression.
     */
    static String access$102(PunchFragmentLVAdapter adapter, String toUserId) {
        adapter.to_user_id = toUserId;
        return toUserId;
    }

    static int access$200(PunchFragmentLVAdapter adapter) {
        return adapter.toIndex;
    }

    static int access$202(PunchFragmentLVAdapter adapter, int index) {
        adapter.toIndex = index;
        return index;
    }

    public PunchFragmentLVAdapter(List<PunchList.PunchListBean> clsssList, Context context) {
        mContext = context;
        mclsssList = clsssList;
    }

    /**
     * Non-static inner task, so while running it keeps the adapter and its context alive until
     * onPostExecute.
     */
    private class ToGetCommendTask extends AsyncTask<String, Void, String>{
        static {
            fixHelper.fixfunc(new int[]{7112, 7113, 7114, 7115, 7116, 7117});
        }

        private ToGetCommendTask(){
        }

        // Lets the separate click listener class create the task
        ToGetCommendTask(PunchFragmentLVAdapter$1 unused){
            this();
        }

        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String strResponseCommendInfo);

    }


    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    /**
     * Non-static inner class, so each holder references its adapter.
     */
    public class ViewHolder{
        TextView LVitemNoText,
                mtexPunchDays,
                mtextNum;
        ImageView LVitemPicimg;
        TextView LVitemPunchName;
        ImageView LVitemPunchHeartimg;

        static {
            fixHelper.fixfunc(new int[]{2572, 1});
        }

        public ViewHolder(View view, final Context context){

        }
    }
}
