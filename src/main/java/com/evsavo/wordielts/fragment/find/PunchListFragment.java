package com.evsavo.wordielts.fragment.find;

import android.content.Context;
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

import com.ali.fixHelper;
import com.evsavo.wordielts.adapter.PunchFragmentLVAdapter;
import com.evsavo.wordielts.custom.FullScreenDialog;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.polygonimage.view.PolygonImageView;
import com.evsavo.wordielts.model.PunchList;

import java.util.List;

/**
 * Fragment that is its own click, item-click, swipe-refresh and scroll listener, so all those
 * callbacks arrive on this one instance. Its behaviour lives in the native methods below.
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
    private String strUrl;
    private List<PunchList.PunchListBean> mpunchList;
    private List<PunchList.PunchListBean> mShowList;
    private List<PunchList.PunchListBean> mLastThreeList;
    private PunchFragmentLVAdapter mlvadapter;
    private int iPage;
    private int iLimit;
    private int minum;
    private FullScreenDialog mPopupDialog;
    private LoadingDialog dialog;
    boolean mbShow;
    private Handler handler;

    // Method bodies are registered at runtime by the hotfix helper
    static {
        // Runs once when the class is initialized, so it always runs before the constructor or any
        // native method of this class can be called.
        fixHelper.fixfunc(new int[]{3919, 3920, 3921, 3922, 3923, 3924, 3925, 3926, 3927, 3928, 3929, 3930, 3931, 3932,
                3933});
    }

    // Accessors used by the PunchListFragment$N helper classes
    static FullScreenDialog access$000(PunchListFragment fragment) {
        return fragment.mPopupDialog;
    }

    static LoadingDialog access$100(PunchListFragment fragment) {
        return fragment.dialog;
    }

    /**
     * Returns the field itself, not a copy, so anything a caller adds or removes changes this
     * fragment's list.
     */
    static List access$1000(PunchListFragment fragment) {
        return fragment.mpunchList;
    }

    /**
     * Assigns the dialog and returns the same value, so a caller can store and use it in one
     * expression.
     */
    static LoadingDialog access$102(PunchListFragment fragment, LoadingDialog value) {
        fragment.dialog = value;
        return value;
    }

    static List access$1100(PunchListFragment fragment) {
        return fragment.mShowList;
    }

    static List access$1200(PunchListFragment fragment) {
        return fragment.mLastThreeList;
    }

    /**
     * Lets the helper classes run the private setLastThreeDate.
     */
    static void access$1300(PunchListFragment fragment) {
        fragment.setLastThreeDate();
    }

    /**
     * Assigns minum and returns the value given, so a caller can assign and use it in one
     * expression.
     */
    static int access$1402(PunchListFragment fragment, int value) {
        fragment.minum = value;
        return value;
    }

    static PunchFragmentLVAdapter access$1500(PunchListFragment fragment) {
        return fragment.mlvadapter;
    }

    static TextView access$1600(PunchListFragment fragment) {
        return fragment.mtextMyPunchNo;
    }

    static List access$1800(PunchListFragment fragment) {
        return fragment.mthreeHeadList;
    }

    static Context access$200(PunchListFragment fragment) {
        return fragment.mContext;
    }

    static String access$500(PunchListFragment fragment) {
        return fragment.strUrl;
    }

    static Handler access$600(PunchListFragment fragment) {
        return fragment.handler;
    }

    static int access$700(PunchListFragment fragment) {
        return fragment.iPage;
    }

    static int access$800(PunchListFragment fragment) {
        return fragment.iLimit;
    }

    static SwipeRefreshLayout access$900(PunchListFragment fragment) {
        return fragment.mRefreshLayout;
    }

    /**
     * Keep this public no-argument constructor. The framework re-creates fragments through it
     * after a configuration change or process restart.
     */
    public PunchListFragment() {
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public native void onResume();

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    @Override
    public native void onClick(View view);

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public native void onStart();

    @Override
    public native void onRefresh();

    private native void initView(View rootView);

    private native void initHeader();

    public native void initData();

    private native void setLastThreeDate();

    private native void showPopupWindow(View view);

    /**
     * Takes String arguments and produces one byte array per item. doInBackground runs on a worker
     * thread, and onPostExecute then gets the list on the main thread.
     */
    private class ToGetThreeImgTask extends AsyncTask<String,Void, List<byte[]>>{

        static {
            fixHelper.fixfunc(new int[]{2367, 2368, 2369, 2370, 2371, 2372});
        }

        private ToGetThreeImgTask() {
        }

        /**
         * Runs off the main thread, so it must not touch views or fragment widgets.
         */
        @Override
        protected native List<byte[]> doInBackground(String... strings);

        protected native void onPostExecute(List<byte[]> result);
    }

    /**
     * Takes String arguments and produces a String result that AsyncTask delivers to onPostExecute
     * on the main thread.
     */
    private class ToGetCommendTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{7242, 7243, 7244, 7245, 7246, 7247});
        }

        private ToGetCommendTask() {
        }

        /**
         * Runs on a worker thread, so only the returned String should cross back to the UI.
         */
        @Override
        protected native String doInBackground(String... strings);

        @Override
        protected native void onPostExecute(String result);
    }

    /**
     * Takes String arguments and produces a String result that AsyncTask delivers to onPostExecute
     * on the main thread.
     */
    private class ToGetPunchListTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{8896, 8897, 8898, 8899, 8900, 8901});
        }

        private ToGetPunchListTask() {
        }

        /**
         * Runs on a worker thread, so view updates belong in onPostExecute.
         */
        @Override
        protected native String doInBackground(String... strings);

        @Override
        protected native void onPostExecute(String result);
    }
}
