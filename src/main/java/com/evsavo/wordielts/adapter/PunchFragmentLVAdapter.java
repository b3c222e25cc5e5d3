/*
 * Shows a ranked punch list; each row has a rank number, a name, the total punch days, a commend
 * count, a heart for the commend state and an avatar. Heart taps go to CommendClickListener and
 * avatar taps go to UserPicClickListener, which share toIndex and to_user_id through the static
 * accessors. ToGetCommendTask sends the commend through CommonApi.commend and, on success, writes
 * the new count and state into the row at toIndex, then redraws.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.PunchList;
import com.google.gson.Gson;

import java.util.List;

/**
 * List adapter for punch entries; listeners reach its state through access methods.
 */
public class PunchFragmentLVAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater minflater;
    List<PunchList.PunchListBean> mclsssList;
    /**
     * Row that the pending commend result is written to; it is read in onPostExecute, so it must
     * name the tapped row by the time the task finishes.
     */
    private int toIndex;
    private ImageView imageView;
    /**
     * User id shared with the listener classes through getToUserId and setToUserId.
     */
    private String to_user_id;
    private String TAG;

    static {
        fixHelper.fixfunc(new int[]{8999, 9000, 9001, 9002, 9003});
    }

    // Accessors used by the separate click listener classes
    static Context getContext(PunchFragmentLVAdapter adapter) {
        return adapter.mContext;
    }

    static String getToUserId(PunchFragmentLVAdapter adapter) {
        return adapter.to_user_id;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    static String setToUserId(PunchFragmentLVAdapter adapter, String toUserId) {
        adapter.to_user_id = toUserId;
        return toUserId;
    }

    static int getToIndex(PunchFragmentLVAdapter adapter) {
        return adapter.toIndex;
    }

    static int setToIndex(PunchFragmentLVAdapter adapter, int index) {
        adapter.toIndex = index;
        return index;
    }

    public PunchFragmentLVAdapter(List<PunchList.PunchListBean> clsssList, Context context) {
        mContext = context;
        mclsssList = clsssList;
    }

    class ToGetCommendTask extends AsyncTask<String, Void, String>{
        static {
            fixHelper.fixfunc(new int[]{7112, 7113, 7114, 7115, 7116, 7117});
        }

        private ToGetCommendTask(){
        }

        // Lets the separate click listener class create the task
        ToGetCommendTask(CommendClickListener unused){
            this();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] goes to CommonApi.commend unchanged, as a string.
            return CommonApi.commend(mContext, params[0]);
        }

        @Override
        protected void onPostExecute(String strResponseCommendInfo) {
            // Only a null response shows the network-failure toast; any other string goes on to
            // Gson.
            if (strResponseCommendInfo == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same JSON is read twice: as PunchList for message and flag, then, on success, as
            // PunchListBean for commendNum and is_commend, so those fields sit at the top level of
            // the response.
            PunchList punchList = new Gson().fromJson(strResponseCommendInfo, PunchList.class);
            Toast.makeText(mContext, punchList.getMessage(), Toast.LENGTH_SHORT).show();
            if (punchList.isFlag()) {
                PunchList.PunchListBean commend = new Gson().fromJson(strResponseCommendInfo, PunchList.PunchListBean.class);
                // Updates the bean in place and redraws; with toIndex 2, the third entry changes.
                mclsssList.get(toIndex).setCommendNum(commend.getCommendNum());
                mclsssList.get(toIndex).setIs_commend(commend.getIs_commend());
                notifyDataSetChanged();
            }
        }

    }


    @Override
    public int getCount() {
        return mclsssList.size();
    }

    @Override
    public Object getItem(int i) {
        return mclsssList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            minflater = LayoutInflater.from(mContext);
            convertView = minflater.inflate(R.layout.item_punch_list, parent, false);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PunchList.PunchListBean bean = mclsssList.get(position);
        // The rank shown is position + 4: position 0 reads "4", and position 5 reads "9".
        holder.LVitemNoText.setText(String.valueOf(position + 4));
        // Falls back to the username when name is null.
        holder.LVitemPunchName.setText(String.valueOf(bean.getName() != null ? bean.getName() : bean.getUsername()));
        holder.mtexPunchDays.setText("已打卡" + bean.getPunch_all() + "天");
        holder.mtextNum.setText(bean.getCommendNum());
        // Only is_commend equal to 1 shows the filled heart; any other value shows the empty one.
        holder.LVitemPunchHeartimg.setImageResource(bean.getIs_commend() == 1 ? R.drawable.punch_heart_on : R.drawable.punch_heart_off);
        // Replaced on every bind with the current position and holder, so a recycled row acts on
        // the entry it shows now.
        holder.LVitemPunchHeartimg.setOnClickListener(new CommendClickListener(this, position, holder));
        // The user id is stored on the avatar as a tag keyed by R.id.LVitemPicimg, so
        // UserPicClickListener, which gets no position, can read it from the tapped view.
        holder.LVitemPicimg.setTag(R.id.LVitemPicimg, bean.getUser_id());
        holder.LVitemPicimg.setOnClickListener(new UserPicClickListener(this));
        Glide.with(mContext).load(String.valueOf(bean.getPicurl())).into(holder.LVitemPicimg);
        return convertView;
    }

    /**
     * Holds a row's six views, found once when the row is inflated.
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
            LVitemNoText = (TextView) view.findViewById(R.id.LVitemNoText);
            mtexPunchDays = (TextView) view.findViewById(R.id.mtexPunchDays);
            mtextNum = (TextView) view.findViewById(R.id.mtextNum);
            LVitemPicimg = (ImageView) view.findViewById(R.id.LVitemPicimg);
            LVitemPunchName = (TextView) view.findViewById(R.id.LVitemPunchName);
            LVitemPunchHeartimg = (ImageView) view.findViewById(R.id.LVitemPunchHeartimg);
        }
    }
}
