/*
 * Runs the word search screen, where each edit of the search box cancels the pending search and
 * starts ToGetWordSearchTask, whose reply fills the list. Tapping a result stores its id and name,
 * and ToGetOneWordTask loads its details into the mrlOneWord panel. The sound icon then plays the
 * word with ToPlayTask, and the button adds it to the word book with ToAddWordBookTask. One
 * MediaPlayer and one AnimationDrawable live for the whole activity and are shared by every play.
 * The static accessors and the tasks' activity() methods let separate runnable and listener
 * classes reach the refresh layout, the panel and the animation.
 */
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
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.adapter.LVSearchWordAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.SearchWord;
import com.evsavo.wordielts.model.Word;
import com.evsavo.wordielts.util.Constants;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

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
    /**
     * Id of the last tapped word, which ToAddWordBookTask sends; it is 0 until onItemClick has
     * run.
     */
    private int miwordId;
    /**
     * Name of the last tapped word; ToPlayTask builds the sound URL from it, so it is null until a
     * result is tapped.
     */
    private String mstrOneWord;
    /**
     * Parsed results in adapter order, indexed by list position in onItemClick.
     */
    private List<SearchWord.WordBean> mtextWordsList;
    private ImageView mimgCancleSearch;
    private AnimationDrawable anim;
    private MediaPlayer mMediaPlayer;
    private Context mContext;
    private Uri uri;
    private String TAG = "SearchActivity";
    /**
     * The search in flight, kept so the next edit can cancel it.
     */
    ToGetWordSearchTask mWordSearchTask;
    private SwipeRefreshLayout mRefreshLayout;
    ForegroundColorSpan colorSpan;

    static {
        // Runs once at class initialization; the packer's stand-in: fixfunc does nothing now that the bodies are Java.
        fixHelper.fixfunc(new int[]{4759, 4760, 4761, 4762, 4763, 4764, 4765, 4766, 4767, 4768});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mContext = SearchActivity.this;
        initView();
    }

    static SwipeRefreshLayout getRefreshLayout(SearchActivity activity) {
        return activity.mRefreshLayout;
    }

    static RelativeLayout getOneWordLayout(SearchActivity activity) {
        return activity.mrlOneWord;
    }

    static AnimationDrawable getAnim(SearchActivity activity) {
        return activity.anim;
    }

    private void initView() {
        meditSearch = (EditText) findViewById(R.id.meditSearch);
        mtextCancleSearch = (TextView) findViewById(R.id.mtextCancleSearch);
        mimgCancleSearch = (ImageView) findViewById(R.id.mimgCancleSearch);
        mrlOneWord = (RelativeLayout) findViewById(R.id.mrlOneWord);
        mtextSoundmark = (TextView) findViewById(R.id.mtextSoundmark);
        mtextOneWord = (TextView) findViewById(R.id.mtextOneWord);
        mimSound = (ImageView) findViewById(R.id.mimSound);
        mtextWordtranslation = (TextView) findViewById(R.id.mtextWordtranslation);
        mtextExample = (TextView) findViewById(R.id.mtextExample);
        mtextExampleEng = (TextView) findViewById(R.id.mtextExampleEng);
        mbtnAddWordBook = (Button) findViewById(R.id.mbtnAddWordBook);
        mtextNoSearchWords = (TextView) findViewById(R.id.mtextNoSearchWords);
        mlvSearchWords = (ListView) findViewById(R.id.mlvSearchWords);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mRefreshLayout);
        // All four go to onClick, which tells them apart by view id.
        for (View view : new View[]{mtextCancleSearch, mimgCancleSearch, mimSound, mbtnAddWordBook}) {
            view.setOnClickListener(this);
        }
        meditSearch.addTextChangedListener(this);
        mlvSearchWords.setOnItemClickListener(this);
        mlvSearchWords.setOnTouchListener(new SearchTouchListener(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.color_bar_bottom);
        // The layout must give the sound icon an AnimationDrawable, otherwise this cast throws.
        anim = (AnimationDrawable) mimSound.getDrawable();
        // Created once and reused, and ToPlayTask resets it before each new source.
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open word panel and is consumed; only when the panel is hidden does
        // it reach the default, which leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mrlOneWord.getVisibility() == View.VISIBLE) {
            mrlOneWord.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mimgCancleSearch:
                // Clearing the text goes through afterTextChanged, which cancels any search and
                // empties the list.
                meditSearch.setText("");
                break;
            case R.id.mtextCancleSearch:
                finish();
                break;
            case R.id.mimSound:
                new ToPlayTask().execute(mstrOneWord);
                break;
            case R.id.mbtnAddWordBook:
                new ToAddWordBookTask().execute(String.valueOf(miwordId));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a query of only spaces counts as empty.
        mstrSearch = s.toString().trim();
        if (mWordSearchTask != null) {
            // After cancel(true) the old task's onPostExecute is not called, so a slow reply
            // cannot overwrite newer results; for example, typing "ab" quickly cancels the "a"
            // search and only the "ab" list appears.
            mWordSearchTask.cancel(true);
        }
        mrlOneWord.setVisibility(View.GONE);
        mtextNoSearchWords.setVisibility(View.GONE);
        // With an empty query no request is made, the spinner stops and the list is cleared.
        if (mstrSearch.length() == 0) {
            mRefreshLayout.setRefreshing(false);
            mlvSearchWords.setAdapter(null);
            return;
        }
        mWordSearchTask = new ToGetWordSearchTask();
        mWordSearchTask.execute(mstrSearch);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position matches this list because the adapter was built from the same list.
        SearchWord.WordBean bean = mtextWordsList.get(position);
        // The id must be a numeric string, because parseInt throws otherwise.
        miwordId = Integer.parseInt(bean.getId());
        mstrOneWord = bean.getName();
        new ToGetOneWordTask().execute(bean.getId());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current text through the same path; with empty text it only
        // stops the spinner.
        afterTextChanged(meditSearch.getText());
    }

    class ToGetWordSearchTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{4290, 4291, 4292, 4293, 4294, 4295});
        }

        private ToGetWordSearchTask() {
        }

        // Lets StopRefreshRunnable reach the activity
        SearchActivity activity() {
            return SearchActivity.this;
        }

        @Override
        protected String doInBackground(String... strings) {
            return CommonApi.wordSearch(mContext, strings[0]);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String s) {
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this at once; it
            // comes before the null check so the spinner stops on failure too.
            runOnUiThread(new StopRefreshRunnable(this));
            if (s == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // mstrSearch is read at reply time; since earlier tasks are cancelled on each edit, it
            // matches the query this reply answers.
            mtextWordsList = new Gson().fromJson(s, SearchWord.class).getWord();
            madapter = new LVSearchWordAdapter(mstrSearch, mtextWordsList, mContext);
            mlvSearchWords.setAdapter(madapter);
            // An empty result list shows the no-words message in place of the list.
            mtextNoSearchWords.setVisibility(mtextWordsList.isEmpty() ? View.VISIBLE : View.GONE);
        }

    }

    class ToGetOneWordTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{765, 766, 767, 768, 769, 770});
        }

        private ToGetOneWordTask() {
        }

        // Lets ShowOneWordRunnable reach the activity
        SearchActivity activity() {
            return SearchActivity.this;
        }

        @Override
        protected String doInBackground(String... strings) {
            return CommonApi.getWord(mContext, strings[0]);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The reply maps onto Word; a false flag shows the server message and leaves the panel
            // as it was.
            Word word = new Gson().fromJson(s, Word.class);
            if (!word.isFlag()) {
                Toast.makeText(mContext, word.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first word in the reply is shown.
            Word.WordBean bean = word.getWord().get(0);
            mtextOneWord.setText(bean.getName());
            mtextSoundmark.setText(bean.getSoundmark());
            mtextWordtranslation.setText(bean.getParaphrase());
            mtextExampleEng.setText(bean.getExample());
            mtextExample.setText(bean.getExample_paraphrase());
            // The text fields are filled first, so whatever ShowOneWordRunnable reveals already
            // holds this word.
            runOnUiThread(new ShowOneWordRunnable(this));
        }
    }

    class ToAddWordBookTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{4927, 4928, 4929, 4930, 4931, 4932});
        }

        private ToAddWordBookTask() {
        }

        // Lets AddWordBookToastRunnable reach the activity
        SearchActivity activity() {
            return SearchActivity.this;
        }

        @Override
        protected String doInBackground(String... strings) {
            return CommonApi.addWordBook(mContext, strings[0]);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String s) {
            // The reply is read only for its message, and a null reply gives the network-failure
            // text instead; either one is handed to AddWordBookToastRunnable.
            runOnUiThread(new AddWordBookToastRunnable(this, s == null ? "网络连接失败，请稍后重试！" : new Gson().fromJson(s, Word.class).getMessage()));
        }
    }

    private class ToPlayTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{9188, 9189, 9190, 9191, 9192, 9193, 9194});
        }

        private ToPlayTask() {
        }

        @Override
        protected void onPreExecute() {
            // Starts on the UI thread before the network wait, so the animation runs while the
            // sound loads.
            anim.start();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The word is URL-encoded before going into the format string; for example, "ice
                // cream" becomes "ice%20cream".
                uri = Uri.parse(String.format(Constants.URl_Sound, Uri.encode(strings[0])));
                // reset returns the shared player to the idle state, where setDataSource is
                // allowed, whether or not a sound played before.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mContext, uri);
                // prepare blocks until the stream is ready, which is why it runs off the UI
                // thread.
                mMediaPlayer.prepare();
                return strings[0];
            } catch (IOException e) {
                // Returning null tells onPostExecute that loading failed.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String str) {
            // On a load failure the animation is stopped and reset, and nothing plays.
            if (str == null) {
                anim.stop();
                anim.selectDrawable(0); // the resting frame
                return;
            }
            // The completion listener is set before start, so it is in place when playback ends.
            mMediaPlayer.setOnCompletionListener(new SoundCompletionListener(SearchActivity.this));
            mMediaPlayer.start();
        }
    }
}
