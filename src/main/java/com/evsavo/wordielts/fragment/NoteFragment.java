package com.evsavo.wordielts.fragment;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.Interface.MainRefreshedListener;
import com.evsavo.wordielts.Interface.RefreshMainListener;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.custom.NumberAnimTextView;
import com.evsavo.wordielts.custom.RoundProgressBar;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.TextTable;

import java.text.ParseException;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Also receives dialog results from MainActivity and main-refresh callbacks, so both must be
 * routed to this instance.
 */
public class NoteFragment extends Fragment implements View.OnClickListener, MainActivity.OnDialogListener, MainRefreshedListener {

    private Context mContext;
    private ScrollView mScrollView;
    private SwipeRefreshLayout mswipRefesh;
    private LinearLayout mllMypage;
    private TextView mtextAllPunch, mtextCountLearned, mtextLearned, mtextStartDateAndEnd,
            mtextSwitchbook, mtextNewWords, mtextReview, mtextEasy,mtextlearingBook;
    private LexiconPlan mlexiconPlan;
    private ImageView mimgMyCount, mimgTobuy,mimglearningBook;
    int miMoreDays;
    private LinearLayout mllTobuyBook, mllnoteToNewbook, mllnoteToSkilledbook, mllnoteToAllbook;
    private Button mbtnStartStudty;
    private RoundProgressBar bar2;
    private NumberAnimTextView mtextCurrentDays;
    private String TAG, strLocalFile, encoding;
    private DBUtil dbUtil;
    // 使用OKHttp进行网络请求
    private OkHttpClient client;
    private List<TextTable> textTables;
    private List<TextTable> lastDontKnowWords;
    private boolean isHas;
    /**
     * Both start at 0. A bookNum of 0 is shown as day 1 in mOnDialogListener.
     */
    private int mIpage, bookNum;
    /**
     * Only these two status values are defined.
     */
    private static final int IS_SUCCESS = 1;
    private static final int IS_FAIL = 0;
    private RefreshMainListener refreshListener;
    private MineFragment.MineToMyVocabularyListener listener;
    /**
     * Created in a field initializer, so the handler binds to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new NoteFragment$1(this);

    static {
        fixHelper.fixfunc(new int[]{9272, 9273, 9274, 9275, 9276, 9277, 9278, 9279, 9280, 9281, 9282, 9283, 9284});
    }

    public NoteFragment() {
        // Required empty public constructor
    }
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public native void onStart();

    //初始化数据
    private native void initdata() throws ParseException;

    //获取主线程传过的数据
    public native void getlexicon(LexiconPlan lexicon);

    public native void getallPunch(String allpupnch);

    @Override
    public native void onClick(View v);

    protected native void dialog(Context context);


    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Views must be bound before this is called, or mtextAllPunch is null and setText throws.
     */
    @Override
    public void mOnDialogListener(boolean isSpContains) {
        if (isSpContains) {
            // Shows bookNum plus one, e.g. bookNum 4 gives "已打卡5天". A false flag shows "还有一天"
            // instead.
            mtextAllPunch.setText("已打卡" + (bookNum + 1) + "天");
        } else {
            mtextAllPunch.setText("还有一天");
        }
    }

    //获取刷新监听器
    public native void getRefresh(RefreshMainListener listener);

    @Override
    public native void mMainRefreshed();

    //把mineFragment中定义的listener传过来
    public native void mnoteToMyvocabulary(MineFragment.MineToMyVocabularyListener listener);

    /**
     * Each non-static inner task keeps the fragment reachable until it completes. onPreExecute and
     * onPostExecute run on the main thread, doInBackground on a worker.
     */
    private class txtAddDbRefresh extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{6573, 6574, 6575, 6576, 6577, 6578, 6579});
        }

        @Override
        protected native void onPreExecute();

        /**
         * AsyncTask is used raw, so the framework calls this Object[] form on a worker thread.
         */
        @Override
        protected native Object doInBackground(Object[] params);

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void onPostExecute(String result);
    }

    private class GetUrlTask extends AsyncTask {//获取文件位置的url

        static {
            fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656, 6657, 6658});
        }

        /**
         * This constructor is private, so only code inside NoteFragment can create the task.
         */
        private GetUrlTask() {
        }

        @Override
        protected native Object doInBackground(Object[] params);

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void onPostExecute(String result);
    }

    private class GetPredictTask extends AsyncTask {//预测天数的异步任务

        static {
            fixHelper.fixfunc(new int[]{7705, 7706, 7707, 7708, 7709, 7710, 7711});
        }

        @Override
        protected native void onPreExecute();

        /**
         * AsyncTask is used raw, so the framework calls this Object[] form on a worker thread.
         */
        @Override
        protected native Object doInBackground(Object[] params);


        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void onPostExecute(String result);

    }

    private class GetChangePlanTask extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{2489, 2490, 2491, 2492, 2493, 2494});
        }

        /**
         * AsyncTask is used raw, so the framework calls this Object[] form on a worker thread.
         */
        @Override
        protected native Object doInBackground(Object[] params);

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void onPostExecute(String result);
    }

    private class txtAddDb extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{1690, 1691, 1692, 1693, 1694, 1695, 1696});
        }

        private txtAddDb() {
        }

        @Override
        protected native void onPreExecute();

        /**
         * AsyncTask is used raw, so the framework calls this Object[] form on a worker thread.
         */
        @Override
        protected native Object doInBackground(Object[] params);


        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void onPostExecute(String result);
    }

    /**
     * Typed task with String parameters, String progress and a byte[] result.
     */
    class MyImageAsync extends AsyncTask<String, String, byte[]> {
        static {
            fixHelper.fixfunc(new int[]{2476, 2477, 2478, 2479, 2480});
        }

        @Override
        protected native byte[] doInBackground(String... strings);

        /**
         * Runs on the main thread and receives the raw bytes from doInBackground, not a decoded
         * bitmap.
         */
        @Override
        protected native void onPostExecute(byte[] bitmap);
    }
}
