package com.evsavo.wordielts.activity.find;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.adapter.LVSearchWordAdapter;
import com.evsavo.wordielts.model.SearchWord;

import java.util.List;

/**
 * One instance serves as click, text-change, list-item and swipe-refresh listener, so all these
 * callbacks share its fields.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private EditText meditSearch;
    private TextView mtextCancleSearch;
    private RelativeLayout mrlOneWord;
    private TextView mtextSoundmark;
    private TextView mtextOneWord;
    private ImageView mimSound;
    private TextView mtextWordtranslation;
    private TextView mtextExample;
    private TextView mtextExampleEng;
    private Button mbtnAddWordBook;
    private TextView mtextNoSearchWords;
    private ListView mlvSearchWords;
    private String mstrSearch;

    private LVSearchWordAdapter madapter;
    private int miwordId;
    private String mstrOneWord;
    private List<SearchWord.WordBean> mtextWordsList;
    private ImageView mimgCancleSearch;
    private AnimationDrawable anim;
    private MediaPlayer mMediaPlayer;
    private Context mContext;
    private Uri uri;
    private String TAG = "SearchActivity";
    ToGetWordSearchTask mWordSearchTask;
    private SwipeRefreshLayout mRefreshLayout;
    ForegroundColorSpan colorSpan;

    static {
        // Runs once at class initialization, before any native method of this class can run.
        fixHelper.fixfunc(new int[]{4759, 4760, 4761, 4762, 4763, 4764, 4765, 4766, 4767, 4768});
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void initView();

    /**
     * Returning true consumes the key event. Returning false passes it on to default handling such
     * as Back.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onClick(View view);

    /**
     * The text must not be changed from inside this callback.
     */
    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    /**
     * Editing s here fires the watcher callbacks again, so any change needs a stop condition.
     */
    @Override
    public native void afterTextChanged(Editable s);

    @Override
    public native void onItemClick(AdapterView<?> adapterView, View view, int position, long l);

    /**
     * The refresh indicator stays visible until setRefreshing(false) is called on the layout.
     */
    @Override
    public native void onRefresh();

    /**
     * Non-static task: it keeps this activity reachable until finished. onPostExecute receives
     * doInBackground's return value on the UI thread.
     */
    class ToGetWordSearchTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{4290, 4291, 4292, 4293, 4294, 4295});
        }

        private ToGetWordSearchTask() {
        }

        @Override
        protected native String doInBackground(String... strings);

        /**
         * TargetApi only silences lint; it adds no runtime check on older devices.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected native void onPostExecute(String s);

    }

    class ToGetOneWordTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{765, 766, 767, 768, 769, 770});
        }

        private ToGetOneWordTask() {
        }

        @Override
        protected native String doInBackground(String... strings);

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected native void onPostExecute(String s);
    }

    class ToAddWordBookTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{4927, 4928, 4929, 4930, 4931, 4932});
        }

        private ToAddWordBookTask() {
        }

        @Override
        protected native String doInBackground(String... strings);

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * onPreExecute runs on the UI thread before doInBackground starts on a worker thread.
     */
    private class ToPlayTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{9188, 9189, 9190, 9191, 9192, 9193, 9194});
        }

        private ToPlayTask() {
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native String doInBackground(String... strings);

        @Override
        protected native void onPostExecute(String str);
    }
}
