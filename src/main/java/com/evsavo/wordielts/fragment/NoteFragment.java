/*
 * Drives the study home page: getlexicon receives the LexiconPlan, and initdata fills the book
 * name, counts, date range, progress ring, day number and cover from the plan whose is_check is
 * "1". It then asks MainActivity for the check-in state and fetches today's predicted counts. The
 * start button runs a chain: with no plan it asks refreshListener to reload; while isHas is false,
 * GetUrlTask downloads the word file and txtAddDb imports it, reporting IS_SUCCESS or IS_FAIL to
 * handler; afterwards it opens ReciteWordsActivity with today's words. Extending the plan runs
 * dialog, then GetChangePlanTask, then refreshListener. bookNum, miMoreDays, strLocalFile and
 * isHas carry state between these paths.
 */
package com.evsavo.wordielts.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.Interface.MainRefreshedListener;
import com.evsavo.wordielts.Interface.RefreshMainListener;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.activity.mine.WordBookActivity;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.activity.note.ToBuyActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.NumberAnimTextView;
import com.evsavo.wordielts.custom.RoundProgressBar;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.Predict;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.util.Constants;
import com.evsavo.wordielts.util.DateUtils;
import com.evsavo.wordielts.util.Utility;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NoteFragment extends Fragment implements View.OnClickListener, MainActivity.OnDialogListener, MainRefreshedListener {

    private Context mContext;
    private ScrollView mScrollView;
    private SwipeRefreshLayout mswipRefesh;
    private LinearLayout mllMypage;
    private TextView mtextAllPunch, mtextCountLearned, mtextLearned, mtextStartDateAndEnd,
            mtextSwitchbook, mtextNewWords, mtextReview, mtextEasy,mtextlearingBook;
    private LexiconPlan mlexiconPlan;
    private ImageView mimgMyCount, mimgTobuy,mimglearningBook;
    /**
     * Whole days from the deadline to today: positive once the deadline has passed, negative while
     * days remain.
     */
    int miMoreDays;
    private LinearLayout mllTobuyBook, mllnoteToNewbook, mllnoteToSkilledbook, mllnoteToAllbook;
    private Button mbtnStartStudty;
    private RoundProgressBar bar2;
    private NumberAnimTextView mtextCurrentDays;
    /**
     * strLocalFile is the path of the book's word text file; encoding is the charset used to write
     * it.
     */
    private String TAG, strLocalFile, encoding;
    private DBUtil dbUtil;
    // 使用OKHttp进行网络请求
    private OkHttpClient client;
    /**
     * Today's words for the open plan, rebuilt on each start-button tap.
     */
    private List<TextTable> textTables;
    private List<TextTable> lastDontKnowWords;
    /**
     * Whether the database already holds words for the saved learning book; it is false until
     * txtAddDbRefresh or txtAddDb checks it, and it gates the download path of the start button.
     */
    private boolean isHas;
    /**
     * bookNum is the number of whole days since the plan's start, 0 on the first day; it selects
     * today's words by plan_no and is shown plus one as the day count.
     */
    private int mIpage, bookNum;
    /**
     * Message codes sent to handler after a download or import.
     */
    private static final int IS_SUCCESS = 1;
    private static final int IS_FAIL = 0;
    private RefreshMainListener refreshListener;
    private MineFragment.MineToMyVocabularyListener listener;
    private Handler handler = new StartStudyHandler(this);

    static {
        fixHelper.fixfunc(new int[]{9272, 9273, 9274, 9275, 9276, 9277, 9278, 9279, 9280, 9281, 9282, 9283, 9284});
    }

    public NoteFragment() {
        // Required empty public constructor
    }
    /**
     * These static accessors expose private fields to code that holds a fragment reference.
     */
    static Button getStartStudyButton(NoteFragment fragment) {
        return fragment.mbtnStartStudty;
    }

    static RefreshMainListener getRefreshListener(NoteFragment fragment) {
        return fragment.refreshListener;
    }

    static SwipeRefreshLayout getSwipeRefresh(NoteFragment fragment) {
        return fragment.mswipRefesh;
    }

    static ScrollView getScrollView(NoteFragment fragment) {
        return fragment.mScrollView;
    }

    /**
     * GetChangePlanTask is an inner class, so creating it from a static method needs the fragment
     * as the outer instance.
     */
    static AsyncTask newChangePlanTask(NoteFragment fragment) {
        return fragment.new GetChangePlanTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        mScrollView = (ScrollView) view.findViewById(R.id.mScrollView);
        mswipRefesh = (SwipeRefreshLayout) view.findViewById(R.id.mswipRefesh);
        mllMypage = (LinearLayout) view.findViewById(R.id.mllMypage);
        mtextAllPunch = (TextView) view.findViewById(R.id.mtextAllPunch);
        mtextCountLearned = (TextView) view.findViewById(R.id.mtextCountLearned);
        mtextLearned = (TextView) view.findViewById(R.id.mtextLearned);
        mtextStartDateAndEnd = (TextView) view.findViewById(R.id.mtextStartDateAndEnd);
        mtextSwitchbook = (TextView) view.findViewById(R.id.mtextSwitchbook);
        mtextNewWords = (TextView) view.findViewById(R.id.mtextNewWords);
        mtextReview = (TextView) view.findViewById(R.id.mtextReview);
        mtextEasy = (TextView) view.findViewById(R.id.mtextEasy);
        mtextlearingBook = (TextView) view.findViewById(R.id.mtextlearingBook);
        mimgMyCount = (ImageView) view.findViewById(R.id.mimgMyCount);
        mimgTobuy = (ImageView) view.findViewById(R.id.mimgTobuy);
        mimglearningBook = (ImageView) view.findViewById(R.id.mimglearningBook);
        mllTobuyBook = (LinearLayout) view.findViewById(R.id.mllTobuyBook);
        mllnoteToNewbook = (LinearLayout) view.findViewById(R.id.mllnoteToNewbook);
        mllnoteToSkilledbook = (LinearLayout) view.findViewById(R.id.mllnoteToSkilledbook);
        mllnoteToAllbook = (LinearLayout) view.findViewById(R.id.mllnoteToAllbook);
        mbtnStartStudty = (Button) view.findViewById(R.id.mbtnStartStudty);
        bar2 = (RoundProgressBar) view.findViewById(R.id.bar2);
        mtextCurrentDays = (NumberAnimTextView) view.findViewById(R.id.mtextCurrentDays);
        // These nine views share onClick.
        for (View v : new View[]{mtextStartDateAndEnd, mtextSwitchbook, mimgMyCount, mimgTobuy, mllTobuyBook,
                mllnoteToNewbook, mllnoteToSkilledbook, mllnoteToAllbook, mbtnStartStudty}) {
            v.setOnClickListener(this);
        }
        mswipRefesh.setOnRefreshListener(new PullRefreshListener(this));
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollTopListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // initdata runs on every start; a malformed plan date throws ParseException, which is
        // printed and ends initdata early, skipping the check-in request and the prediction fetch.
        try {
            initdata();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //初始化数据
    private void initdata() throws ParseException {
        // Default label from preferences, replaced below by the checked plan's name when one
        // exists.
        mtextlearingBook.setText(SharedPreferencesUtil.getSaveLearningBookName(mContext));
        if (mlexiconPlan != null) {
            for (LexiconPlan.PlanBean plan : mlexiconPlan.getPlan()) {
                // Only plans flagged "1" are shown; if several are flagged, the last one's values
                // stay on screen.
                if ("1".equals(plan.getIs_check())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // Formatting and parsing today drops the time of day, so differences are
                    // measured between midnights; Math.round absorbs days of 23 or 25 hours.
                    long today = format.parse(format.format(new Date())).getTime();
                    // For a plan that started three days ago the difference is 3 × 86400000 ms, so
                    // bookNum is 3 and the screen shows day 4.
                    bookNum = (int) Math.round((today - format.parse(plan.getStart_time()).getTime()) / 86400000.0);
                    // A deadline two days ago gives 2, which makes getlexicon offer the extension;
                    // a deadline five days ahead gives -5.
                    miMoreDays = (int) Math.round((today - format.parse(plan.getDeadline()).getTime()) / 86400000.0);
                    // Built the same way as GetUrlTask's target path, but from the plan's type id.
                    strLocalFile = Constants.SD_TMP + plan.getType_id() + ".txt";
                    mtextlearingBook.setText(plan.getName());
                    mtextCountLearned.setText(plan.getLearned());
                    mtextLearned.setText(plan.getCount());
                    mtextStartDateAndEnd.setText(plan.getStart_time() + " ~ " + plan.getDeadline());
                    // Count and learned must be integer strings; anything else throws
                    // NumberFormatException, which the ParseException handlers do not catch.
                    bar2.setMax(Integer.parseInt(plan.getCount()));
                    bar2.setProgress(Integer.parseInt(plan.getLearned()));
                    mtextCurrentDays.setNumberString(String.valueOf(bookNum + 1));
                    // Downloads the cover again on every initdata run.
                    new MyImageAsync().execute(plan.getPicurl());
                }
            }
        }
        ((MainActivity) mContext).GetDialog(this);
        // Predictions are fetched again on every call, showing the refresh spinner while they
        // load.
        new GetPredictTask().execute();
    }

    //获取主线程传过的数据
    public void getlexicon(LexiconPlan lexicon) {
        mlexiconPlan = lexicon;
        try {
            initdata();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // miMoreDays was just recomputed by initdata, so the prompt appears only when the deadline
        // is already past; one day past gives 1.
        if (miMoreDays > 0) {
            dialog(mContext);
        }
    }

    /**
     * The argument is not used; the call only re-requests the check-in state.
     */
    public void getallPunch(String allpupnch) {
        ((MainActivity) mContext).GetDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtextSwitchbook:
                // Uses the listener handed over by mnoteToMyvocabulary, which must be set before
                // this text is tapped.
                listener.mMinetomyVocabularylistener(MineFragment.ToMyVocabulary);
                break;
            case R.id.mimgMyCount:
                startActivity(new Intent(mContext, StudyCountActivity.class));
                break;
            case R.id.mllnoteToNewbook:
                // The three rows open WordBookActivity with Type 0, 1 and 2 for the new, skilled
                // and all lists.
                startActivity(new Intent(mContext, WordBookActivity.class).putExtra(WordBookActivity.Type, 0));
                break;
            case R.id.mllnoteToSkilledbook:
                startActivity(new Intent(mContext, WordBookActivity.class).putExtra(WordBookActivity.Type, 1));
                break;
            case R.id.mllnoteToAllbook:
                startActivity(new Intent(mContext, WordBookActivity.class).putExtra(WordBookActivity.Type, 2));
                break;
            case R.id.mimgTobuy:
            case R.id.mllTobuyBook:
                startActivity(new Intent(mContext, ToBuyActivity.class));
                break;
            case R.id.mtextStartDateAndEnd:
                dialog(mContext);
                break;
            case R.id.mbtnStartStudty:
                if (mlexiconPlan == null) { // no plan loaded yet: load it as a pull does
                    refreshListener.mRefreshMainListener();
                    break;
                }
                // The word file is not in the database yet, so this tap only downloads and imports
                // it and does not open the recitation.
                if (!isHas) {
                    new GetUrlTask().execute();
                    break;
                }
                // Each plan flagged "1" launches a recitation, so a single flagged plan gives a
                // single launch.
                for (LexiconPlan.PlanBean plan : mlexiconPlan.getPlan()) {
                    if ("1".equals(plan.getIs_check())) {
                        // Keeps only the words whose plan_no equals bookNum; on the third day of a
                        // plan (bookNum 2), only the plan_no 2 words remain.
                        List<TextTable> words = dbUtil.getWordsFromTxt(strLocalFile, plan.getNum_new());
                        textTables = new ArrayList<>();
                        for (TextTable word : words) {
                            if (word.getPlan_no() == bookNum) {
                                textTables.add(word);
                            }
                        }
                        dbUtil.Open();
                        // The database is opened only around these two reads and is closed before
                        // the activity starts.
                        lastDontKnowWords = dbUtil.GetLastDontKnowWord(plan.getNum_new());
                        int done = dbUtil.getTodayLearnedNum(MainActivity.Lexion + plan.getType_id(), DateUtils.getTime(), 1);
                        dbUtil.Close();
                        // Skips the words already done today: with 30 words today and 12 done, 18
                        // are passed while Total stays 30, and Math.min turns a done count above
                        // the size into an empty list instead of an exception. The subList view is
                        // copied into an ArrayList because the view itself is not Serializable.
                        // Calling the activity's startActivityForResult delivers the result to the
                        // activity rather than to this fragment.
                        getActivity().startActivityForResult(new Intent(mContext, ReciteWordsActivity.class)
                                .putExtra(ReciteWordsActivity.ListWords, new ArrayList<>(textTables.subList(Math.min(done, textTables.size()), textTables.size())))
                                .putExtra(ReciteWordsActivity.Lastdontknow, (Serializable) lastDontKnowWords)
                                .putExtra(ReciteWordsActivity.LearningWords, (Serializable) words)
                                .putExtra(ReciteWordsActivity.Total, textTables.size()), 0);
                    }
                }
                break;
        }
    }

    /**
     * The wording depends on miMoreDays: it offers to extend an expired plan or to extend a
     * running one.
     */
    protected void dialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(miMoreDays > 0 ? "学习计划已到期，是否延长一个月？" : "是否将学习计划延长一个月？")
                .setPositiveButton("确定", new ChangePlanConfirmListener(this))
                .setNegativeButton("取消", new ChangePlanCancelListener(this))
                .show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is attached by onCreate, so it serves as the context for the database
        // helper and all later calls.
        mContext = getActivity();
        TAG = NoteFragment.class.getSimpleName();
        dbUtil = new DBUtil(mContext);
        client = new OkHttpClient();
        // Charset used when writing the downloaded word file.
        encoding = "UTF-8";
    }

    @Override
    public void mOnDialogListener(boolean isSpContains) {
        // When true, the text shows bookNum + 1 days checked in, so the first day of a plan reads
        // 1.
        if (isSpContains) {
            mtextAllPunch.setText("已打卡" + (bookNum + 1) + "天");
        } else {
            mtextAllPunch.setText("还有一天");
        }
    }

    //获取刷新监听器
    public void getRefresh(RefreshMainListener listener) {
        refreshListener = listener;
    }

    @Override
    public void mMainRefreshed() {
        // After the host reloads, only isHas is re-checked, in the background.
        new txtAddDbRefresh().execute();
    }

    //把mineFragment中定义的listener传过来
    public void mnoteToMyvocabulary(MineFragment.MineToMyVocabularyListener listener) {
        this.listener = listener;
    }

    private class txtAddDbRefresh extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{6573, 6574, 6575, 6576, 6577, 6578, 6579});
        }

        @Override
        protected void onPreExecute() {
            // The spinner shows while the database is checked, and onPostExecute hides it.
            mswipRefesh.setRefreshing(true);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackground(new String[0]);
        }

        protected String doInBackground(String... params) {
            dbUtil.Open();
            // Checks the book id saved in preferences, not a plan's type id.
            isHas = dbUtil.isHasWords(SharedPreferencesUtil.getSaveLearningBookId(mContext));
            dbUtil.Close();
            return String.valueOf(isHas);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected void onPostExecute(String result) {
            mswipRefesh.setRefreshing(false);
        }
    }

    private class GetUrlTask extends AsyncTask {//获取文件位置的url

        static {
            fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656, 6657, 6658});
        }

        private GetUrlTask() {
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackground(new String[0]);
        }

        protected String doInBackground(String... params) {
            String typeId = SharedPreferencesUtil.getSaveLearningBookId(mContext);
            // The server replies with JSON holding a "url" field; the file at that URL is fetched
            // synchronously on this background thread.
            String result = CommonApi.getDownloadTxt(mContext, Integer.parseInt(typeId));
            try {
                // A null or malformed reply, a missing url or a failed download all land in the
                // catch and make the result null.
                String url = (String) new Gson().fromJson(result, Map.class).get("url");
                String text = client.newCall(new Request.Builder().url(url).build()).execute().body().string();
                // Written as UTF-8 into SD_TMP under the book id, the same name that initdata
                // builds from the plan's type id.
                strLocalFile = Constants.SD_TMP + typeId + ".txt";
                FileOutputStream out = new FileOutputStream(strLocalFile);
                out.write(text.getBytes(encoding));
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return strLocalFile;
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected void onPostExecute(String result) {
            // null means the download failed, so only the failure code is sent; otherwise the
            // saved path is handed to txtAddDb.
            if (result == null) {
                handler.sendEmptyMessage(IS_FAIL);
            } else {
                new txtAddDb().execute(result);
            }
        }
    }

    private class GetPredictTask extends AsyncTask {//预测天数的异步任务

        static {
            fixHelper.fixfunc(new int[]{7705, 7706, 7707, 7708, 7709, 7710, 7711});
        }

        @Override
        protected void onPreExecute() {
            mswipRefesh.setRefreshing(true);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackground(new String[0]);
        }


        protected String doInBackground(String... params) {
            // Returns the raw JSON text of today's prediction, which may be empty or null on
            // failure.
            return CommonApi.getPredict(mContext);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected void onPostExecute(String result) {
            mswipRefesh.setRefreshing(false);
            // Empty or null replies leave the three counts unchanged.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            Predict predict = new Gson().fromJson(result, Predict.class);
            // The counts are shown only when the reply's flag is true.
            if (predict.isFlag()) {
                mtextNewWords.setText(predict.getPlan().getNewX());
                mtextReview.setText(predict.getPlan().getReview());
                mtextEasy.setText(predict.getPlan().getEasyCount());
            }
        }

    }

    private class GetChangePlanTask extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{2489, 2490, 2491, 2492, 2493, 2494});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackground(new String[0]);
        }

        /**
         * An expired plan (miMoreDays 2) gets 0 + 30 = 30 days; a plan with five days left
         * (miMoreDays -5) gets 5 + 30 = 35.
         */
        protected String doInBackground(String... params) {
            // 新的截止日期：从今天起剩余的天数再加三十天；每天新词由服务器重新分配
            return CommonApi.addPlan(mContext, Integer.parseInt(SharedPreferencesUtil.getSaveLearningBookId(mContext)),
                    Math.max(-miMoreDays, 0) + 30, 0);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected void onPostExecute(String result) {
            // Success needs a non-empty reply that Utility.handleRegisterResponse accepts; the
            // host then reloads the plan through refreshListener.
            if (!TextUtils.isEmpty(result) && Utility.handleRegisterResponse(mContext, result)) {
                Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                refreshListener.mRefreshMainListener();
            } else {
                Toast.makeText(mContext, "保存失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class txtAddDb extends AsyncTask {

        static {
            fixHelper.fixfunc(new int[]{1690, 1691, 1692, 1693, 1694, 1695, 1696});
        }

        private txtAddDb() {
        }

        @Override
        protected void onPreExecute() {
            // The button stays disabled during the import, so a second tap cannot start another
            // import; onPostExecute enables it again.
            mbtnStartStudty.setEnabled(false);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doInBackground(String.valueOf(params[0]));
        }


        protected String doInBackground(String... params) {
            String typeId = SharedPreferencesUtil.getSaveLearningBookId(mContext);
            dbUtil.Open();
            // Requires mlexiconPlan, which the start button checks before reaching this path; only
            // the plan whose type id matches the saved book id is imported.
            for (LexiconPlan.PlanBean plan : mlexiconPlan.getPlan()) {
                if (plan.getType_id().equals(typeId)) {
                    List<TextTable> words = dbUtil.getWordsFromTxt(params[0], plan.getNum_new());
                    dbUtil.AddBook(typeId, words);
                }
            }
            // Re-checked after the import, so the reported code reflects what is actually stored,
            // even when no plan matched.
            isHas = dbUtil.isHasWords(typeId);
            dbUtil.Close();
            return params[0];
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostExecute((String) result);
        }

        protected void onPostExecute(String result) {
            mbtnStartStudty.setEnabled(true);
            // IS_SUCCESS is sent only when the database now holds the book's words.
            handler.sendEmptyMessage(isHas ? IS_SUCCESS : IS_FAIL);
        }
    }

    class MyImageAsync extends AsyncTask<String, String, byte[]> {
        static {
            fixHelper.fixfunc(new int[]{2476, 2477, 2478, 2479, 2480});
        }

        @Override
        protected byte[] doInBackground(String... strings) {
            try {
                // Fetches the cover bytes synchronously on the background thread; any failure
                // returns null.
                return client.newCall(new Request.Builder().url(strings[0]).build()).execute().body().bytes();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] bitmap) {
            // A failed download keeps the previous image; bytes that do not decode give a null
            // bitmap, which clears it.
            if (bitmap != null) {
                mimglearningBook.setImageBitmap(BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length));
            }
        }
    }
}
