package com.evsavo.wordielts.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.evsavo.wordielts.adapter.WordBookLVAdapter;
import com.evsavo.wordielts.model.WordBook;

import java.util.List;

/**
 * The fragment itself is the item-click, pull-to-refresh and scroll listener, so the list and
 * refresh layout must be wired to this instance.
 */
public class LearnedWordsFragment extends Fragment
            implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
            AbsListView.OnScrollListener{
    private Context mContext;
    private String strType;
    private String TAG;
    private List<WordBook.WordBookBean> mwordBookList;
    private SwipeRefreshLayout mRefreshAndMoreLayout;
    private ListView mlvLearnedWords;
    WordBookLVAdapter mwordAdapter;
    private ImageView mimNoword;
    private boolean mbIsVisible;
    private FloatingActionButton mActionButton;
    private ToGetLeanedWordsTask mLeanedWordsTask;
    private boolean isFirstIn;
    private int iLimit=0;
    private String day;
    /**
     * Paging starts at page 1, not 0.
     */
    private int iPage=1;
    private boolean mbIsFinshed=false;
    private int miItem;
    private int miwordSize=0;
    private boolean mbreVisible;

    static {
        // This block runs once, when the class is loaded, so it always runs before any native
        // method below can be called.
        fixHelper.fixfunc(new int[]{3320, 3321, 3322, 3323, 3324, 3325, 3326, 3327, 3328, 3329, 3330, 3331, 3332, 3333,
                3334});
    }

    public LearnedWordsFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so values passed here
     * do not survive recreation. The type argument is not stored.
     */
    @SuppressLint("ValidFragment")
    public LearnedWordsFragment(int type) {
    }
    @Override
    public native void onAttach(Context context);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(@Nullable Bundle savedInstanceState);

    @Override
    public native void onStart();

    @Override
    public native void onDestroy();

    @Override
    public native void onResume();

    //初始化布局
    private native void initView(View view);
    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public native void onRefresh() ;
    /**
     * This is a non-static inner task, so it keeps the fragment reachable until it finishes.
     */
    private class ToGetLeanedWordsTask extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{8890, 8891, 8892, 8893, 8894, 8895});
        }

        /**
         * This runs on a worker thread. AsyncTask is used raw, so the framework calls this
         * Object[] form.
         */
        @Override
        protected native Object doInBackground(Object[] params);
        /**
         * 在异步加载完毕后执行，可以更新数据啊等
         * @param result
         */
        @Override
        @TargetApi(19)
        protected native void onPostExecute(Object result);

        protected native String doInBackground(String... params);

        /**
         * TargetApi(19) only silences lint about API 19 calls. It adds no runtime version check.
         */
        @TargetApi(19)
        protected native void onPostExecute(String result);
    }

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    private native void startAnim(final View view, int startHeight, final int endHeight);



}
