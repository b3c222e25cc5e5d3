/*
 * Runs one recite session from two lists passed in the Intent. initView shows the head of the
 * current list, or the no-words panel when that list is empty. onClick records the answer, removes
 * the head and calls initView again, so a word marked not known moves to the end of the not-known
 * list and comes back later. Each answer becomes a Word that toEdit posts through Volley, and
 * WordErrorListener stores it if the post fails. Study time is written to the timekeep table and
 * posted by toKeepTime before each of this class's own finish calls. ToPunchTask and ToPlayTask do
 * the punch call and the sound loading off the main thread.
 */
package com.evsavo.wordielts.activity.note;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.Toast;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.PunchRecord;
import com.evsavo.wordielts.util.Constants;
import com.evsavo.wordielts.util.DateUtils;
import com.google.gson.Gson;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.model.TextTable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Recites the day's words: new words (ListWords) first, then the ones not known yet (Lastdontknow);
 * each answer goes to the server, and stays in the database while it cannot be sent.
 */
public class ReciteWordsActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG;
    /**
     * ListWords, Lastdontknow and Total are the Intent extra keys, and ListWords and Lastdontknow
     * are also the two values of mstrWordType. To_punch and To_Clazz match ClockActivity's result
     * keys.
     */
    public static String To_punch, To_Clazz, ListWords, Lastdontknow, LearningWords, Total;

    //新单词组集合
    private List<TextTable> mstrwordsList;
    //滚翻并未熟悉的集合
    private List<TextTable> mDontKnowWordsList;
    private List<TextTable> mAllwordsList;

    private TextView mtextWord, mtextSoundMark, mtextNoknew, mtextKnew, mtextSentence, mtextSentenceEng, mtexttranslation, mtextNewWordNum,
            mtextReviewWordNum, mtextTotalWordNum, mtextLearnTime;

    private LinearLayout mll_sentence, mll_translation;
    private RelativeLayout mrlHasWords, mrlNoWords, mrlprogressConteir;
    private Button mbtnKnew, mbtnLookTrans,mbtnPunch;
    private ImageView mimgDelete, mimgSound, mimgHome, mimgStar;
    private FrameLayout mprobarNoknew;
    private ProgressBar mprobarKnoweWords;
    private Context mContext;
    /**
     * Star state of the word on screen; initView resets it from the word's is_collect and the star
     * click flips it.
     */
    private boolean mbIsSelected;
    boolean mbClickBack;


    //动画
    private AnimationDrawable anim;

    //性能点击哪个按钮
    private int miFinishType;

    /**
     * ListWords while new words remain, otherwise Lastdontknow; it chooses which list onClick
     * answers from.
     */
    private String mstrWordType;

    /**
     * totalNum comes from the Intent and is not changed afterwards; reviewNum is recomputed from
     * the size of the not-known list in each initView.
     */
    private int totalNum, reviewNum;
    //图片的位置
    List<String> mQueueNum;
    int mrlwith;

    //文字颜色
    private ForegroundColorSpan colorSpan;

    //数据库
    private DBUtil dbUtil;

    //声音
    private MediaPlayer mMediaPlayer;
    private Uri uri;

    //记录首次按下返回的时间
    private long mlFirst;
    //开始背单词的时间
    private long mlStart;

    private boolean isnull;

    //按钮标志
    private int is_new, is_easy, is_collect, is_skilled;

    //请求队列
    private RequestQueue mQueue;

    ProgressDialog mProgressDialog;




    /**
     * Holds one answer: WordRequest turns its getters into form parameters, and WordErrorListener
     * hands the same object to the database.
     */
    public static class Word {
        String word_id;
        String type_id;
        String user_id;
        String num;
        String time;

        static {
            fixHelper.fixfunc(new int[]{601, 602, 603, 604, 605, 606, 607, 608, 609, 610, 611, 612, 613, 614, 615, 616,
                    617, 618, 619, 620, 621, 622});
        }

        public Word() {
        }

        int is_new;
        int is_easy;
        int is_collect;
        int is_skilled;

        String user_plan_id;

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getIs_easy() {
            return is_easy;
        }

        public void setIs_easy(int is_easy) {
            this.is_easy = is_easy;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_skilled() {
            return is_skilled;
        }

        public void setIs_skilled(int is_skilled) {
            this.is_skilled = is_skilled;
        }

        public String getUser_plan_id() {
            return user_plan_id;
        }

        public void setUser_plan_id(String user_plan_id) {
            this.user_plan_id = user_plan_id;
        }

        /**
         * The argument order differs from the field order: num, time, then is_collect, is_easy,
         * is_new, is_skilled, then the type, user, plan and word ids; onClick passes them in this
         * order.
         */
        public Word(String num, String time, int is_collect, int is_easy, int is_new, int is_skilled, String type_id, String user_id, String user_plan_id, String word_id) {
            this.num = num;
            this.time = time;
            this.is_collect = is_collect;
            this.is_easy = is_easy;
            this.is_new = is_new;
            this.is_skilled = is_skilled;
            this.type_id = type_id;
            this.user_id = user_id;
            this.user_plan_id = user_plan_id;
            this.word_id = word_id;
        }
    }



    static {
        // The packer's stand-in: fixfunc does nothing now that the bodies are Java
        fixHelper.fixfunc(new int[]{6806, 6807, 6808, 6809, 6810, 6811, 6812, 6813, 6814, 6815, 6816});
        TAG = ReciteWordsActivity.class.getSimpleName();
        To_punch = "punchList";
        To_Clazz = "myClazz";
        ListWords = "listobj";
        Lastdontknow = "lastdontknow";
        LearningWords = "learningWords";
        Total = "total";
    }

    /**
     * Loads and plays the sound of the word on screen. prepare blocks until the source is ready,
     * so it runs in doInBackground, while the animation starts and stops on the main thread.
     */
    private class ToPlayTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{6991, 6992, 6993, 6994, 6995, 6996, 6997});
        }

        @Override
        protected void onPreExecute() {
            anim.start();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The word is URL-encoded into the sound URL; for example, "ice cream" becomes
                // "ice%20cream".
                uri = Uri.parse(String.format(Constants.URl_Sound, Uri.encode(params[0])));
                // reset puts the shared MediaPlayer back to idle, which setDataSource needs after
                // an earlier word.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mContext, uri);
                mMediaPlayer.prepare();
                return params[0];
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                anim.stop();
                anim.selectDrawable(0); // the resting frame
                return;
            }
            // The end of playback is handled by PlayCompletionListener, which stops the animation
            // the same way as the failure branch above.
            mMediaPlayer.setOnCompletionListener(new PlayCompletionListener(ReciteWordsActivity.this));
            mMediaPlayer.start();
        }
    }

    private class ToPunchTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{3876, 3877, 3878, 3879, 3880, 3881});
        }

        @Override
        protected String doInBackground(String... params) {
            return CommonApi.punch(mContext);
        }

        @Override
        protected void onPostExecute(String result) {
            // CommonApi.punch returns null when the call fails, and the task stops with a toast.
            if (result == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            PunchRecord punchRecord = new Gson().fromJson(result, PunchRecord.class);
            // A false flag only shows the server's message; saving the count and the date and
            // opening the next screen still follow.
            if (!punchRecord.isFlag()) {
                Toast.makeText(mContext, punchRecord.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The same JSON is parsed a second time, as StudentPunchBean, to read punch_all, which
            // ClockActivity displays.
            SharedPreferencesUtil.setSaveUserPunchAll(mContext, new Gson().fromJson(result, PunchRecord.StudentPunchBean.class).getPunch_all());
            String strPunchDay = SharedPreferencesUtil.getSavePunchDay(mContext);
            // Punch days are kept as one string joined by "-", and today's date is appended only
            // if it is absent. With stored X and today Y, the string becomes X-Y, and a second
            // punch on Y leaves it unchanged.
            if (!strPunchDay.contains(DateUtils.getTime())) {
                SharedPreferencesUtil.setSavePunchDay(mContext, strPunchDay + "-" + DateUtils.getTime());
            }
            // onActivityResult ignores request code 0 and passes on whatever ClockActivity
            // returns.
            startActivityForResult(new Intent(mContext, ClockActivity.class), 0);
        }
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_words);
        mContext = ReciteWordsActivity.this;
        mtextWord = (TextView) findViewById(R.id.mtextWord);
        mtextSoundMark = (TextView) findViewById(R.id.mtextSoundMark);
        mtextNoknew = (TextView) findViewById(R.id.mtextNoknew);
        mtextKnew = (TextView) findViewById(R.id.mtextKnew);
        mtextSentence = (TextView) findViewById(R.id.mtextSentence);
        mtextSentenceEng = (TextView) findViewById(R.id.mtextSentenceEng);
        mtexttranslation = (TextView) findViewById(R.id.mtexttranslation);
        mtextNewWordNum = (TextView) findViewById(R.id.mtextNewWordNum);
        mtextReviewWordNum = (TextView) findViewById(R.id.mtextReviewWordNum);
        mtextTotalWordNum = (TextView) findViewById(R.id.mtextTotalWordNum);
        mtextLearnTime = (TextView) findViewById(R.id.mtextLearnTime);
        mll_sentence = (LinearLayout) findViewById(R.id.mll_sentence);
        mll_translation = (LinearLayout) findViewById(R.id.mll_translation);
        mrlHasWords = (RelativeLayout) findViewById(R.id.mrlHasWords);
        mrlNoWords = (RelativeLayout) findViewById(R.id.mrlNoWords);
        mrlprogressConteir = (RelativeLayout) findViewById(R.id.mrlprogressConteir);
        mbtnKnew = (Button) findViewById(R.id.mbtnKnew);
        mbtnLookTrans = (Button) findViewById(R.id.mbtnLookTrans);
        mbtnPunch = (Button) findViewById(R.id.mbtnPunch);
        mimgDelete = (ImageView) findViewById(R.id.mimgDelete);
        mimgSound = (ImageView) findViewById(R.id.mimgSound);
        mimgHome = (ImageView) findViewById(R.id.mimgHome);
        mimgStar = (ImageView) findViewById(R.id.mimgStar);
        mprobarNoknew = (FrameLayout) findViewById(R.id.mprobarNoknew);
        mprobarKnoweWords = (ProgressBar) findViewById(R.id.mprobarKnoweWords);
        for (View view : new View[]{mtextNoknew, mtextKnew, mbtnKnew, mbtnLookTrans, mbtnPunch, mimgDelete, mimgSound, mimgHome, mimgStar}) {
            view.setOnClickListener(this);
        }
        // The sound image's drawable must be an AnimationDrawable, which ToPlayTask and
        // PlayCompletionListener start, stop and rewind.
        anim = (AnimationDrawable) mimgSound.getDrawable();
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.accent));
        // initData must run first because it sets mstrWordType, which initView reads.
        initData();
        initView(mstrWordType);
    }

    private void initData() {
        dbUtil = new DBUtil(mContext);
        dbUtil.Open();
        mQueue = Volley.newRequestQueue(mContext);
        mMediaPlayer = new MediaPlayer();
        mlStart = SystemClock.elapsedRealtime();
        // onClick changes both lists in place: it removes answered heads and appends words marked
        // not known.
        mstrwordsList = (List<TextTable>) getIntent().getSerializableExtra(ListWords);
        mDontKnowWordsList = (List<TextTable>) getIntent().getSerializableExtra(Lastdontknow);
        totalNum = getIntent().getIntExtra(Total, 0);
        // With no new words, the session starts straight on the not-known list.
        mstrWordType = mstrwordsList.isEmpty() ? Lastdontknow : ListWords;
    }

    //显示新单词（ListWords）或未熟悉单词（Lastdontknow）中的下一个
    private void initView(String type) {
        mstrWordType = type;
        List<TextTable> list = ListWords.equals(type) ? mstrwordsList : mDontKnowWordsList;
        reviewNum = mDontKnowWordsList.size();
        mtextNewWordNum.setText(String.valueOf(mstrwordsList.size()));
        mtextReviewWordNum.setText(String.valueOf(reviewNum));
        mtextTotalWordNum.setText(String.valueOf(totalNum));
        // The value selectTimeKeep gives for today is added to the seconds elapsed and divided by
        // 60 with integer division. For example, 100 plus 50 gives 150 / 60 = 2 minutes.
        mtextLearnTime.setText((dbUtil.selectTimeKeep(DateUtils.getTime()) + (SystemClock.elapsedRealtime() - mlStart) / 1000) / 60 + "分钟");
        mprobarKnoweWords.setMax(totalNum);
        // Progress counts the new words answered: totalNum 20 with 5 left gives 15 of 20.
        mprobarKnoweWords.setProgress(totalNum - mstrwordsList.size());
        // The counters above are refreshed even when nothing remains to show.
        if (list.isEmpty()) {
            noWords();
            return;
        }
        mrlwith = mrlprogressConteir.getWidth();
        // For example, a width of 600 with reviewNum 5 and totalNum 20 gives 600 * 5 / 25 = 120.
        // Before the first layout pass getWidth is 0, so the width set from onCreate is 0.
        mprobarNoknew.getLayoutParams().width = mrlwith * reviewNum / (totalNum + reviewNum);
        mprobarNoknew.requestLayout();
        TextTable textTable = list.get(0);
        // Each showing raises the word's count: null becomes "1" and "3" becomes "4". The star
        // click does not call initView, so it does not raise the count.
        textTable.setNum(String.valueOf(textTable.getNum() == null ? 1 : Integer.parseInt(textTable.getNum()) + 1));
        // Only words from the new list are sent with is_new 1, and the easy and skilled flags
        // start at 0 for every word.
        is_new = ListWords.equals(type) ? 1 : 0;
        is_easy = 0;
        is_skilled = 0;
        is_collect = textTable.getIs_collect();
        mbIsSelected = is_collect == 1;
        mimgStar.setSelected(mbIsSelected);
        mtextWord.setText(textTable.getName());
        mtextSoundMark.setText(textTable.getSoundmark());
        SpannableString sentence = new SpannableString(textTable.getExample());
        int start = textTable.getExample().toLowerCase().indexOf(textTable.getName().toLowerCase());
        if (start >= 0) {
            sentence.setSpan(colorSpan, start, start + textTable.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mtextSentenceEng.setText(sentence);
        mtextSentence.setText(textTable.getExample_paraphrase());
        mtexttranslation.setText(textTable.getParaphrase());
        // Every word starts with its example and meaning hidden; the look button reveals them and
        // is replaced by the knew button.
        mll_sentence.setVisibility(View.GONE);
        mll_translation.setVisibility(View.GONE);
        mbtnLookTrans.setVisibility(View.VISIBLE);
        mbtnKnew.setVisibility(View.GONE);
    }

    /**
     * Look, sound, punch and home return inside the switch. Star, delete, not-known and the knew
     * views set flags and fall through to send the answer for the head of the current list.
     */
    public void onClick(View view) {
        List<TextTable> list = ListWords.equals(mstrWordType) ? mstrwordsList : mDontKnowWordsList;
        switch (view.getId()) {
            case R.id.mbtnLookTrans:
                mll_sentence.setVisibility(View.VISIBLE);
                mll_translation.setVisibility(View.VISIBLE);
                mbtnLookTrans.setVisibility(View.GONE);
                mbtnKnew.setVisibility(View.VISIBLE);
                return;
            case R.id.mimgSound:
                new ToPlayTask().execute(mtextWord.getText().toString());
                return;
            case R.id.mbtnPunch:
                new ToPunchTask().execute();
                return;
            case R.id.mimgHome:
                toKeepTime(SystemClock.elapsedRealtime() - mlStart);
                finish();
                return;
            case R.id.mimgStar:
                mbIsSelected = !mbIsSelected;
                mimgStar.setSelected(mbIsSelected);
                is_collect = mbIsSelected ? 1 : 0;
                break;
            case R.id.mimgDelete:
                // Delete sends is_easy 1 with is_skilled 0 and drops the word without adding it to
                // the not-known list.
                is_easy = 1;
                break;
            case R.id.mtextNoknew:
                is_skilled = 0;
                break;
            default:
                // Reached by both knew views, mtextKnew and mbtnKnew.
                is_skilled = 1;
        }
        TextTable textTable = list.get(0);
        textTable.setIs_collect(is_collect);
        String strTypeId = SharedPreferencesUtil.getSaveLearningBookId(mContext);
        toEdit(new Word(textTable.getNum(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), is_collect, is_easy, is_new, is_skilled,
                strTypeId, String.valueOf(SharedPreferencesUtil.getSaveUserId(mContext)),
                String.valueOf(SharedPreferencesUtil.getSaveUserPlanId(mContext)), textTable.getId()));
        // A star click sends the new is_collect at once but keeps the same word on screen.
        if (view == mimgStar) {
            return;
        }
        list.remove(0);
        // A word marked not known is saved in the don't-know book and appended to the end. In
        // Lastdontknow mode the list [a, b] becomes [b, a], so a comes back after b.
        if (view == mtextNoknew) {
            dbUtil.AddDontknowBook(textTable);
            mDontKnowWordsList.add(textTable);
        }
        // The count stored is the number of new words answered after this removal; for example, 16
        // when 20 were due and 4 remain.
        if (is_new == 1) {
            dbUtil.AddReciteSituation(DateUtils.getTime(), MainActivity.Lexion + strTypeId, textTable.getPlan_no(), totalNum - mstrwordsList.size(), is_new);
        }
        // Switches to the not-known list once the new list is empty, and initView shows the
        // no-words panel when that list is empty too.
        initView(mstrwordsList.isEmpty() ? Lastdontknow : ListWords);
    }

    private void noWords() {
        mrlHasWords.setVisibility(View.GONE);
        mrlNoWords.setVisibility(View.VISIBLE);
    }

    /**
     * The session's whole seconds are stored under today's date, together with the number of new
     * words answered. The POST then carries the value that selectTimeKeepAndSubmit returns, and
     * ReciteResponseListener clears the table on success.
     */
    public void toKeepTime(long thisTime) {
        dbUtil.AddTimeKeep(DateUtils.getTime(), (int) (thisTime / 1000), totalNum - mstrwordsList.size());
        mQueue.add(new TimeRequest(this, Request.Method.POST, Constants.URL_TIMEKEEPING.trim(), new ReciteResponseListener(this),
                new ReciteErrorListener(this), dbUtil.selectTimeKeepAndSubmit()));
    }

    /**
     * The POST is only queued here, and Volley delivers its error on the main thread after this
     * method returns. So DelNotConnectWord for the word id runs before WordErrorListener can store
     * the word again.
     */
    public void toEdit(Word word) {
        WordErrorListener errorListener = new WordErrorListener(this);
        errorListener.word = word;
        mQueue.add(new WordRequest(this, Request.Method.POST, Constants.URL_WORDBOOK, new WordResponseListener(this), errorListener, word));
        dbUtil.DelNotConnectWord(getStrWord(word));
    }

    private String getStrWord(Word word) {
        return word.getWord_id();
    }

    /**
     * ClockActivity is the only screen this class starts for a result. Its result code and extras
     * pass through to this screen's caller after the study time is saved.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        toKeepTime(SystemClock.elapsedRealtime() - mlStart);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Back must be pressed twice within 2000 ms to leave. The first press only shows a toast and
     * records its time; only the second saves the study time and finishes. Returning true consumes
     * the key in both cases.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mlFirst > 2000) {
                Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
                mlFirst = System.currentTimeMillis();
            } else {
                toKeepTime(SystemClock.elapsedRealtime() - mlStart);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lets PlayCompletionListener reach the private animation field.
     */
    static AnimationDrawable getAnim(ReciteWordsActivity activity) {
        return activity.anim;
    }

    /**
     * Used by ReciteResponseListener and WordErrorListener to reach the open database.
     */
    static DBUtil getDbUtil(ReciteWordsActivity activity) {
        return activity.dbUtil;
    }
}
