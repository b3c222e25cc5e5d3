package com.evsavo.wordielts.activity.note;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.android.volley.RequestQueue;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.model.TextTable;

import java.util.List;

/**
 * Lifecycle, click, key and activity-result handling are native and only usable once the static
 * block has bound them.
 */
public class ReciteWordsActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG;
    /**
     * Public, static and not final: the static block sets them at class load, and any later
     * assignment is seen by every caller.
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
    private boolean mbIsSelected;
    boolean mbClickBack;


    //动画
    private AnimationDrawable anim;

    //性能点击哪个按钮
    private int miFinishType;

    private String mstrWordType;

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

    private boolean isnull;

    //按钮标志
    private int is_new, is_easy, is_collect, is_skilled;

    //请求队列
    private RequestQueue mQueue;

    ProgressDialog mProgressDialog;




    /**
     * Plain holder for one word record: ids, count and time are kept as strings, and the four
     * flags as ints.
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

        /**
         * Leaves every string null and every flag 0 until the setters run.
         */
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
         * The parameter order differs from the field order: num and time, then the flags as
         * collect, easy, new, skilled, then the ids. Several arguments share a type, so swapped
         * arguments still compile.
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
        // binds the native method bodies of this class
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
     * Inner, non-static task: it holds the activity while it runs. onPreExecute and onPostExecute
     * run on the main thread, and doInBackground on a worker thread.
     */
    private class ToPlayTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{6991, 6992, 6993, 6994, 6995, 6996, 6997});
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * Like ToPlayTask, this holds the activity while running. There is no onPreExecute, so nothing
     * runs on the main thread before doInBackground starts.
     */
    private class ToPunchTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{3876, 3877, 3878, 3879, 3880, 3881});
        }

        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String result);
    }
    native protected void onCreate(Bundle savedInstanceState);

    private native void initData();

    private native void initView(String type);

    public native void onClick(View view);

    private native void noWords();

    public native void toKeepTime(long thisTime);

    public native void toEdit(Word word);

    private native String getStrWord(Word word);

    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native boolean onKeyDown(int keyCode, KeyEvent event);
}
