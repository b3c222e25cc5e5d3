/*
 * Shows a paged ranking of punch-in entries: the first three entries fill a header with avatars,
 * names, day counts and heart icons, and the rest fill a ListView through PunchFragmentLVAdapter.
 * ToGetPunchListTask fetches one page through CommonApi on a background thread, then on the main
 * thread merges it into mpunchList and splits that list again into mLastThreeList and mShowList.
 * Pull-to-refresh restarts at page 1, and reaching the end of the list while the last page came
 * back full requests the next page. Tapping a heart sends a commend request and reloads on
 * success, and the share button opens a full-screen dialog whose listeners reach this fragment's
 * state through the static accessors.
 */
package com.evsavo.wordielts.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.find.SearchActivity;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.adapter.PunchFragmentLVAdapter;
import com.evsavo.wordielts.custom.FullScreenDialog;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.polygonimage.view.PolygonImageView;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.PunchList;
import com.evsavo.wordielts.util.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fragment that is its own click, item-click, swipe-refresh and scroll listener, so all those
 * callbacks arrive on this one instance.
 */
public class PunchListFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener{

    private String TAG;
    private View rootView;
    private Context mContext;
    private SwipeRefreshLayout mRefreshLayout;
    private ListView mLVPunch;
    private View mViewHeader;
    private ImageView mimgToShareMyPunch;
    private ImageView mimgTosearch;
    private PolygonImageView mimgHead1;
    private PolygonImageView mimgHead2;
    private PolygonImageView mimgHead3;
    private TextView mtextName1;
    private TextView mtextName2;
    private TextView mtextName3;
    private TextView mtextCommend1;
    private TextView mtextCommend2;
    private TextView mtextCommend3;
    private TextView mtextMyPunchNo;
    private TextView mtextPunchDay1;
    private TextView mtextPunchDay2;
    private TextView mtextPunchDay3;
    private ImageView mimgHeart1;
    private ImageView mimgHeart2;
    private ImageView mimgHeart3;
    private List<TextView> mthreeCommendList;
    private List<TextView> mthreePunchDayList;
    private List<ImageView> mthreeHeartList;
    private List<TextView> mthreeNameList;
    private List<PolygonImageView> mthreeHeadList;
    /**
     * Share URL built once in onCreate from the saved user id.
     */
    private String strUrl;
    /**
     * Every entry received since the last page-1 load, in server order.
     */
    private List<PunchList.PunchListBean> mpunchList;
    /**
     * Entries after the first three; the adapter holds this same list, so it is cleared and
     * refilled, never replaced.
     */
    private List<PunchList.PunchListBean> mShowList;
    /**
     * Up to three leading entries shown in the header; slot i matches the i-th header views.
     */
    private List<PunchList.PunchListBean> mLastThreeList;
    private PunchFragmentLVAdapter mlvadapter;
    /**
     * 1-based page number sent with each list request.
     */
    private int iPage;
    private int iLimit;
    /**
     * Size of the page most recently received; compared with iLimit to decide whether more pages
     * can exist.
     */
    private int minum;
    private FullScreenDialog mPopupDialog;
    private LoadingDialog dialog;
    /**
     * True while the last row of the list is on screen, as reported by onScroll.
     */
    boolean mbShow;
    private Handler handler;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        // Runs once when the class is initialized.
        fixHelper.fixfunc(new int[]{3919, 3920, 3921, 3922, 3923, 3924, 3925, 3926, 3927, 3928, 3929, 3930, 3931, 3932,
                3933});
    }

    // Accessors used by the helper classes
    static FullScreenDialog getPopupDialog(PunchListFragment fragment) {
        return fragment.mPopupDialog;
    }

    static LoadingDialog getDialog(PunchListFragment fragment) {
        return fragment.dialog;
    }

    static List getPunchList(PunchListFragment fragment) {
        return fragment.mpunchList;
    }

    /**
     * Returns the stored value so a helper can assign and use it in one expression; onStart closes
     * whatever dialog is stored here.
     */
    static LoadingDialog setDialog(PunchListFragment fragment, LoadingDialog value) {
        fragment.dialog = value;
        return value;
    }

    static List getShowList(PunchListFragment fragment) {
        return fragment.mShowList;
    }

    static List getLastThreeList(PunchListFragment fragment) {
        return fragment.mLastThreeList;
    }

    static void setLastThreeDate(PunchListFragment fragment) {
        fragment.setLastThreeDate();
    }

    /**
     * Lets a helper overwrite the page size that onScrollStateChanged compares with iLimit, which
     * can enable or block the next page load.
     */
    static int setMinum(PunchListFragment fragment, int value) {
        fragment.minum = value;
        return value;
    }

    static PunchFragmentLVAdapter getAdapter(PunchListFragment fragment) {
        return fragment.mlvadapter;
    }

    static TextView getMyPunchNoText(PunchListFragment fragment) {
        return fragment.mtextMyPunchNo;
    }

    static List getThreeHeadList(PunchListFragment fragment) {
        return fragment.mthreeHeadList;
    }

    static Context getContext(PunchListFragment fragment) {
        return fragment.mContext;
    }

    static String getUrl(PunchListFragment fragment) {
        return fragment.strUrl;
    }

    static Handler getHandler(PunchListFragment fragment) {
        return fragment.handler;
    }

    static int getPage(PunchListFragment fragment) {
        return fragment.iPage;
    }

    static int getLimit(PunchListFragment fragment) {
        return fragment.iLimit;
    }

    static SwipeRefreshLayout getRefreshLayout(PunchListFragment fragment) {
        return fragment.mRefreshLayout;
    }

    public PunchListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        handler = new ShareResultHandler(this);
        // The format gets 1 and the saved user id; because it is built only here, it keeps the
        // user id read at creation.
        strUrl = String.format(Constants.URl_ShareLine, 1, SharedPreferencesUtil.getSaveUserId(mContext));
        // Paging starts at page 1 with 10 entries per request.
        iPage = 1;
        iLimit = 10;
        // These lists are created once and afterwards only cleared and refilled, because the
        // adapter made in initView keeps a reference to mShowList.
        mpunchList = new ArrayList<>();
        mShowList = new ArrayList<>();
        mLastThreeList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_punch_list, container, false);
        // Inflated without a parent because addHeaderView in initView attaches it to the list.
        mViewHeader = inflater.inflate(R.layout.header_punch_list, null);
        initView(rootView);
        // The first page is requested only after initView, since the task's result writes into the
        // views found there.
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling stops at the end and the last page was full: with iLimit
        // 10, a reply of 10 entries requests the next page, while a reply of 7 means nothing
        // follows and no request is made.
        if (scrollState == SCROLL_STATE_IDLE && mbShow && minum == iLimit) {
            // Clearing minum blocks a second idle event from requesting the same page again before
            // the reply arrives; the reply sets it to the new page's size.
            minum = 0;
            iPage++;
            initData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the header row too; with the header plus 7 rows there are 8 items,
        // so first visible 2 plus 6 visible equals 8 and marks the end as shown.
        mbShow = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mimgTosearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.mimgToShareMyPunch:
                showPopupWindow(view);
                break;
            default:
                // Apart from the two toolbar images, the hearts are the other views using this
                // listener; a heart's index 0 to 2 is its slot in mLastThreeList, and the size
                // check skips a heart with no entry when fewer than three were loaded.
                int index = mthreeHeartList.indexOf(view);
                if (index < mLastThreeList.size()) {
                    new ToGetCommendTask().execute(mLastThreeList.get(index).getUser_id());
                }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView wraps the adapter to account for the header, so getItemAtPosition maps the
        // position past the header row, which was added as not selectable.
        PunchList.PunchListBean bean = (PunchList.PunchListBean) parent.getItemAtPosition(position);
        // The bean holds the user id as a string, which is parsed to an int for the extra.
        startActivity(new Intent(mContext, StudyCountActivity.class).putExtra(StudyCountActivity.UserId, Integer.parseInt(bean.getUser_id())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // dialog is set only through setDialog by helper classes; a stored loading dialog is
        // closed when the fragment starts again.
        if (dialog != null) {
            dialog.close();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next reply clear mpunchList instead of appending; ToGetCommendTask also
        // calls this after a successful commend.
        iPage = 1;
        initData();
    }

    private void initView(View rootView) {
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.mRefreshLayout);
        mLVPunch = (ListView) rootView.findViewById(R.id.mLVPunch);
        mimgToShareMyPunch = (ImageView) rootView.findViewById(R.id.mimgToShareMyPunch);
        mimgTosearch = (ImageView) rootView.findViewById(R.id.mimgTosearch);
        initHeader();
        // The header is added before setAdapter, which older platform versions require; the false
        // flag keeps it from being selected or firing item clicks.
        mLVPunch.addHeaderView(mViewHeader, null, false);
        // The adapter shares mShowList, so changes to that list show after notifyDataSetChanged.
        mlvadapter = new PunchFragmentLVAdapter(mShowList, mContext);
        mLVPunch.setAdapter(mlvadapter);
        mLVPunch.setOnItemClickListener(this);
        mLVPunch.setOnScrollListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.color_bar_bottom);
        mimgToShareMyPunch.setOnClickListener(this);
        mimgTosearch.setOnClickListener(this);
    }

    private void initHeader() {
        mimgHead1 = (PolygonImageView) mViewHeader.findViewById(R.id.mimgHead1);
        mimgHead2 = (PolygonImageView) mViewHeader.findViewById(R.id.mimgHead2);
        mimgHead3 = (PolygonImageView) mViewHeader.findViewById(R.id.mimgHead3);
        mtextName1 = (TextView) mViewHeader.findViewById(R.id.mtextName1);
        mtextName2 = (TextView) mViewHeader.findViewById(R.id.mtextName2);
        mtextName3 = (TextView) mViewHeader.findViewById(R.id.mtextName3);
        mtextCommend1 = (TextView) mViewHeader.findViewById(R.id.mtextCommend1);
        mtextCommend2 = (TextView) mViewHeader.findViewById(R.id.mtextCommend2);
        mtextCommend3 = (TextView) mViewHeader.findViewById(R.id.mtextCommend3);
        mtextPunchDay1 = (TextView) mViewHeader.findViewById(R.id.mtextPunchDay1);
        mtextPunchDay2 = (TextView) mViewHeader.findViewById(R.id.mtextPunchDay2);
        mtextPunchDay3 = (TextView) mViewHeader.findViewById(R.id.mtextPunchDay3);
        mimgHeart1 = (ImageView) mViewHeader.findViewById(R.id.mimgHeart1);
        mimgHeart2 = (ImageView) mViewHeader.findViewById(R.id.mimgHeart2);
        mimgHeart3 = (ImageView) mViewHeader.findViewById(R.id.mimgHeart3);
        mtextMyPunchNo = (TextView) mViewHeader.findViewById(R.id.mtextMyPunchNo);
        // Five parallel fixed-size lists; index 0, 1 and 2 address the same header slot in each of
        // them.
        mthreeHeadList = Arrays.asList(mimgHead1, mimgHead2, mimgHead3);
        mthreeNameList = Arrays.asList(mtextName1, mtextName2, mtextName3);
        mthreeCommendList = Arrays.asList(mtextCommend1, mtextCommend2, mtextCommend3);
        mthreePunchDayList = Arrays.asList(mtextPunchDay1, mtextPunchDay2, mtextPunchDay3);
        mthreeHeartList = Arrays.asList(mimgHeart1, mimgHeart2, mimgHeart3);
        for (ImageView heart : mthreeHeartList) {
            heart.setOnClickListener(this);
        }
    }

    public void initData() {
        new ToGetPunchListTask().execute(String.valueOf(iPage), String.valueOf(iLimit));
    }

    private void setLastThreeDate() {
        // One URL per header entry in slot order, so the image results line up with mthreeHeadList
        // by index; with two entries only slots 0 and 1 change and slot 2 keeps what it showed
        // before.
        String[] urls = new String[mLastThreeList.size()];
        for (int i = 0; i < mLastThreeList.size(); i++) {
            PunchList.PunchListBean bean = mLastThreeList.get(i);
            // Falls back to the username when the display name is null.
            mthreeNameList.get(i).setText(String.valueOf(bean.getName() != null ? bean.getName() : bean.getUsername()));
            // Sets the "punched in N days" label from the entry's total punch count.
            mthreePunchDayList.get(i).setText("已打卡" + bean.getPunch_all() + "天");
            mthreeCommendList.get(i).setText(bean.getCommendNum());
            mthreeHeartList.get(i).setImageResource(bean.getIs_commend() == 1 ? R.drawable.punch_heart_on : R.drawable.punch_heart_off);
            // String.valueOf turns a null picture URL into the text "null"; building that request
            // throws inside the task's try, so that slot gets a null image.
            urls[i] = String.valueOf(bean.getPicurl());
        }
        new ToGetThreeImgTask().execute(urls);
    }

    private void showPopupWindow(View view) {
        // A new dialog is built on each tap and kept in mPopupDialog so the share listeners can
        // reach it through getPopupDialog.
        mPopupDialog = new FullScreenDialog(mContext);
        mPopupDialog.setContentView(R.layout.dialog_share_punch);
        mPopupDialog.findViewById(R.id.mbtnShareCancel).setOnClickListener(new ShareCancelListener(this));
        mPopupDialog.findViewById(R.id.mimgShareWechart).setOnClickListener(new WechatShareClickListener(this));
        mPopupDialog.findViewById(R.id.mimgShareFriend).setOnClickListener(new MomentsShareClickListener(this));
        mPopupDialog.findViewById(R.id.mimgShareQq).setOnClickListener(new QQShareClickListener(this));
        mPopupDialog.findViewById(R.id.mimgShareQzone).setOnClickListener(new QZoneShareClickListener(this));
        mPopupDialog.findViewById(R.id.mimgShareSina).setOnClickListener(new SinaWeiboShareClickListener(this));
        mPopupDialog.show();
    }

    /**
     * Downloads the header avatars off the main thread and sets them on the avatar views
     * afterwards.
     */
    private class ToGetThreeImgTask extends AsyncTask<String,Void, List<byte[]>>{

        static {
            fixHelper.fixfunc(new int[]{2367, 2368, 2369, 2370, 2371, 2372});
        }

        private ToGetThreeImgTask() {
        }

        @Override
        protected List<byte[]> doInBackground(String... strings) {
            // One result per URL in input order; a failed download adds null instead of being
            // skipped, so result i still belongs to avatar slot i.
            List<byte[]> list = new ArrayList<>();
            OkHttpClient client = new OkHttpClient();
            for (String url : strings) {
                try {
                    list.add(client.newCall(new Request.Builder().url(url).build()).execute().body().bytes());
                } catch (Exception e) {
                    list.add(null);
                }
            }
            return list;
        }

        protected void onPostExecute(List<byte[]> result) {
            for (int i = 0; i < result.size(); i++) {
                // A null result leaves that avatar showing its previous image.
                if (result.get(i) != null) {
                    mthreeHeadList.get(i).setImageBitmap(BitmapFactory.decodeByteArray(result.get(i), 0, result.get(i).length));
                }
            }
        }
    }

    /**
     * Sends a commend for one user id and shows the server's message.
     */
    private class ToGetCommendTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{7242, 7243, 7244, 7245, 7246, 7247});
        }

        private ToGetCommendTask() {
        }

        @Override
        protected String doInBackground(String... strings) {
            return CommonApi.commend(mContext, strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A null reply is treated as a network failure and shown as a retry toast.
            if (result == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The reply is read with the PunchList model here only for its flag and message.
            PunchList punchList = new Gson().fromJson(result, PunchList.class);
            Toast.makeText(mContext, punchList.getMessage(), Toast.LENGTH_SHORT).show();
            if (punchList.isFlag()) {
                // On success the list reloads from page 1, so hearts and counts are refreshed with
                // server data.
                onRefresh();
            }
        }
    }

    /**
     * Fetches one page of the ranking and rebuilds the header and list from all pages received so
     * far.
     */
    private class ToGetPunchListTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{8896, 8897, 8898, 8899, 8900, 8901});
        }

        private ToGetPunchListTask() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // Page and limit travel through execute as strings and are parsed back to ints here.
            return CommonApi.getPunchList(mContext, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
        }

        @Override
        protected void onPostExecute(String result) {
            // Stopped first so every outcome, including the failure returns below, ends the
            // refresh spinner.
            mRefreshLayout.setRefreshing(false);
            if (result == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            PunchList punchList = new Gson().fromJson(result, PunchList.class);
            if (!punchList.isFlag()) {
                Toast.makeText(mContext, punchList.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a page-1 reply discards earlier entries; later pages append.
            if (iPage == 1) {
                mpunchList.clear();
            }
            mpunchList.addAll(punchList.getPunchList());
            // Recorded for onScrollStateChanged: a full page of 10 allows another request, a short
            // one stops paging.
            minum = punchList.getPunchList().size();
            // Both views are rebuilt from the whole merged list: after two full pages of 10, the
            // first 3 go to the header and the other 17 become rows.
            mLastThreeList.clear();
            mShowList.clear();
            for (int i = 0; i < mpunchList.size(); i++) {
                (i < 3 ? mLastThreeList : mShowList).add(mpunchList.get(i));
            }
            setLastThreeDate();
            mlvadapter.notifyDataSetChanged();
            // The same reply is parsed again as a plain JsonObject to read its "ranking" number,
            // shown as "my rank: No. N".
            mtextMyPunchNo.setText("我的排名：第" + new Gson().fromJson(result, JsonObject.class).get("ranking").getAsInt() + "名");
        }
    }
}
