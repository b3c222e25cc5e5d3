/*
 * Shows one category of the user's word book as a paged list. The constructor's int picks "new",
 * "skilled" or "all", and ToGetLeanedWordsTask fetches pages of iLimit entries through
 * CommonApi.getWordBook, parses them with Gson and fills mwordBookList, which backs the adapter.
 * Pull-to-refresh (onRefresh) and the first load after onActivityCreated start again at page 1.
 * Reaching the bottom in onScrollStateChanged asks for the next page. The paging fields iPage,
 * mbIsFinshed and miwordSize are shared by these paths and reset together in onRefresh. Tapping a
 * row grows it to the list's height and then opens WordActivity with that entry.
 */
package com.evsavo.wordielts.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.mine.WordActivity;
import com.evsavo.wordielts.adapter.WordBookLVAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.WordBook;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * Page size sent with every request, set to 20 in onCreate; a page shorter than this marks the
     * end of the list.
     */
    private int iLimit=0;
    private String day;
    /**
     * 1-based page number of the latest request; onRefresh resets it to 1 and each load-more
     * raises it by one.
     */
    private int iPage=1;
    /**
     * True once a page came back with fewer than iLimit entries, which stops further load-more
     * requests until the next refresh.
     */
    private boolean mbIsFinshed=false;
    /**
     * One past the last visible row, as computed in onScroll, compared with the list size to
     * detect the bottom.
     */
    private int miItem;
    /**
     * List size at the last load-more trigger, so a second idle scroll at the bottom before the
     * page arrives does not request the same page again; 0 after a refresh.
     */
    private int miwordSize=0;
    private boolean mbreVisible;

    static {
        // This block runs once, when the class is loaded; the packer's stand-in: fixfunc does nothing now that the bodies are Java.
        fixHelper.fixfunc(new int[]{3320, 3321, 3322, 3323, 3324, 3325, 3326, 3327, 3328, 3329, 3330, 3331, 3332, 3333,
                3334});
    }

    public LearnedWordsFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so the type argument
     * is kept in the fragment's arguments, which survive recreation.
     */
    @SuppressLint("ValidFragment")
    public LearnedWordsFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored type indexes this array, so the fragment must be built with the int
        // constructor and type must be 0, 1 or 2; for example type 1 requests the "skilled" list.
        // Without arguments getArguments() returns null and this line throws.
        strType = new String[]{"new", "skilled", "all"}[getArguments().getInt("type")];
        iLimit = 20;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learned_words, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested as soon as the activity exists, without a pull from the
        // user.
        mRefreshAndMoreLayout.post(new StartRefreshingRunnable(this));
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Only the latest task is held, so only the load in flight is cancelled; a cancelled
        // AsyncTask skips onPostExecute, so no views are touched after destruction.
        if (mLeanedWordsTask != null) mLeanedWordsTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化布局
    private void initView(View view) {
        mRefreshAndMoreLayout = (SwipeRefreshLayout) view.findViewById(R.id.mRefreshAndMoreLayout);
        mlvLearnedWords = (ListView) view.findViewById(R.id.mlvLearnedWords);
        mimNoword = (ImageView) view.findViewById(R.id.mimNoword);
        mActionButton = (FloatingActionButton) view.findViewById(R.id.mActionButton);
        mRefreshAndMoreLayout.setOnRefreshListener(this);
        mActionButton.setOnClickListener(new BackToTopClickListener(this));
        mwordBookList = new ArrayList<>();
        mwordAdapter = new WordBookLVAdapter(mwordBookList, mContext);
        mlvLearnedWords.setAdapter(mwordAdapter);
        mlvLearnedWords.setOnItemClickListener(this);
        mlvLearnedWords.setOnScrollListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into mwordBookList, the list the adapter was given
        // in initView.
        Intent intent = new Intent(mContext, WordActivity.class).putExtra(WordActivity.WordObj, mwordBookList.get(position));
        startAnim(view, view.getHeight(), mlvLearnedWords.getHeight());
        // The row animation lasts 300 ms, so opening the word 350 ms later lets it finish first.
        view.postDelayed(new OpenWordRunnable(this, view, intent), 350);
    }

    @Override
    public void onRefresh() {
        // Clearing miwordSize and mbIsFinshed lets load-more fire again after the list is rebuilt;
        // the old rows are replaced only when page 1 arrives, in onPostExecute.
        iPage = 1;
        miwordSize = 0;
        mbIsFinshed = false;
        mLeanedWordsTask = new ToGetLeanedWordsTask();
        mLeanedWordsTask.execute(strType, iPage);
    }

    /**
     * These static accessors expose private views to code that holds a fragment reference.
     */
    static SwipeRefreshLayout getRefreshAndMoreLayout(LearnedWordsFragment fragment) {
        return fragment.mRefreshAndMoreLayout;
    }

    static ListView getLearnedWordsList(LearnedWordsFragment fragment) {
        return fragment.mlvLearnedWords;
    }
    private class ToGetLeanedWordsTask extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{8890, 8891, 8892, 8893, 8894, 8895});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Bridges the raw AsyncTask call to the typed overload; the page number arrives as an
            // Integer, is turned into a string here and is parsed back in the overload.
            return doInBackground(String.valueOf(params[0]), String.valueOf(params[1]));
        }
        /**
         * 在异步加载完毕后执行，可以更新数据啊等
         * @param result
         */
        @Override
        @TargetApi(19)
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected String doInBackground(String... params) {
            // Runs on the background thread; the result is the raw JSON text, or null when the
            // request failed.
            return CommonApi.getWordBook(mContext, 0, params[0], Integer.parseInt(params[1]), iLimit);
        }

        @TargetApi(19)
        protected void onPostExecute(String result) {
            // Queued before the result checks, so it is sent on every outcome, including a null
            // response or a server error.
            new StopRefreshingHandler(LearnedWordsFragment.this).sendEmptyMessageDelayed(0, 200);
            if (result == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            WordBook wordBook = new Gson().fromJson(result, WordBook.class);
            if (!wordBook.isFlag()) {
                Toast.makeText(mContext, wordBook.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Page 1 replaces the list and later pages append to it.
            if (iPage == 1) mwordBookList.clear();
            mwordBookList.addAll(wordBook.getWordBook());
            // With iLimit 20, a page of 13 entries ends paging; a full page of 20 keeps it open,
            // so one more request is made that may return nothing.
            mbIsFinshed = wordBook.getWordBook().size() < iLimit;
            mwordAdapter.notifyDataSetChanged();
            // The placeholder image shows only when no entries are loaded at all.
            mimNoword.setVisibility(mwordBookList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, a first visible index of 10 plus 8 visible rows gives 18, which equals a
        // list of 18 entries and means the last row is on screen.
        miItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All four must hold: scrolling has stopped, the last row is visible, the server has not
        // reported the end, and the list has grown since the previous trigger.
        if (scrollState == SCROLL_STATE_IDLE && miItem == mwordBookList.size() && !mbIsFinshed && miwordSize != mwordBookList.size()) {
            miwordSize = mwordBookList.size();
            mRefreshAndMoreLayout.post(new StartRefreshingRunnable(this));
            mLeanedWordsTask = new ToGetLeanedWordsTask();
            // Pre-increment: after page 1 this requests page 2.
            mLeanedWordsTask.execute(strType, ++iPage);
        }
    }

    private void startAnim(final View view, int startHeight, final int endHeight) {
        // Interpolates integer heights from the row's current height to endHeight over 300 ms,
        // handing each value to ItemHeightUpdateListener.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ItemHeightUpdateListener(this, view));
        animator.setDuration(300);
        animator.start();
    }



}
