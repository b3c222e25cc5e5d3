/*
 * Shows one word-book entry passed as a serialized extra: the word, its phonetic mark, its
 * translation, an example with the word highlighted, and the example's translation. Tapping the
 * speaker icon runs ToPlayTask, which prepares audio for the word off the main thread and starts
 * it. The icon's frame animation runs until PlaybackCompletionListener, or a failed prepare, stops
 * it. PlayRunnable simulates that tap 500 ms after onCreate. One MediaPlayer is reused for every
 * play and released when the back icon or back key closes the screen.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.model.WordBook;
import com.evsavo.wordielts.util.Constants;

import java.io.IOException;

public class WordActivity extends BaseActivity implements View.OnClickListener {

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        // Runs once at class initialization.
        fixHelper.fixfunc(new int[]{6224, 6225, 6226, 6227, 6228, 6229});
    }

    private WordBook.WordBookBean mBookBean;
    private Context mContext;
    private TextView mtextWord;
    private ImageView mimgSound;
    private TextView mtextSoundmark;
    private TextView mtextTranslation;
    private TextView mtextExample;
    private TextView mtextExampleEng;
    private ImageView mimgToback;
    private RelativeLayout mrlWordBg;
    /**
     * Intent extra key under which the caller passes the WordBookBean to show.
     */
    public static String WordObj = "mBookBean";
    private Uri uri;
    private AnimationDrawable anim;
    /**
     * Opaque ARGB color of the highlight span on the example sentence.
     */
    private static final int RED = 0xFF3B95D2;
    /**
     * Opaque white, used as the background of mrlWordBg.
     */
    private static final int  BLUE = 0xFFFFFFFF;
    /**
     * Created once in initView and reused; ToPlayTask resets it before setting each new source.
     */
    MediaPlayer mMediaPlayer;

    /**
     * A single span instance, applied once to the example sentence in initData.
     */
    ForegroundColorSpan colorSpan;

    /**
     * Needs initView first, since the text views and colorSpan are set there.
     */
    private void initData() {
        mtextWord.setText(mBookBean.getName());
        mtextSoundmark.setText(mBookBean.getSoundmark());
        mtextTranslation.setText(mBookBean.getParaphrase());
        SpannableString sentence = new SpannableString(mBookBean.getExample());
        // Case-insensitive search for the first occurrence. The word "Apple" in "An apple a day"
        // gives start 3, so characters 3 to 7 are colored. A match inside a longer word also
        // counts, and no match leaves the sentence plain.
        int start = mBookBean.getExample().toLowerCase().indexOf(mBookBean.getName().toLowerCase());
        if (start >= 0) {
            sentence.setSpan(colorSpan, start, start + mBookBean.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mtextExampleEng.setText(sentence);
        mtextExample.setText(mBookBean.getExample_paraphrase());
    }

    private void initView() {
        mtextWord = (TextView) findViewById(R.id.mtextWord);
        mimgSound = (ImageView) findViewById(R.id.mimgSound);
        mtextSoundmark = (TextView) findViewById(R.id.mtextSoundmark);
        mtextTranslation = (TextView) findViewById(R.id.mtextTranslation);
        mtextExample = (TextView) findViewById(R.id.mtextExample);
        mtextExampleEng = (TextView) findViewById(R.id.mtextExampleEng);
        mimgToback = (ImageView) findViewById(R.id.mimgToback);
        mrlWordBg = (RelativeLayout) findViewById(R.id.mrlWordBg);
        mrlWordBg.setBackgroundColor(BLUE);
        colorSpan = new ForegroundColorSpan(RED);
        // The icon's drawable in the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        anim = (AnimationDrawable) mimgSound.getDrawable();
        mMediaPlayer = new MediaPlayer();
        mimgSound.setOnClickListener(this);
        mimgToback.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        mContext = this;
        // initData dereferences mBookBean, so the extra must be present.
        mBookBean = (WordBook.WordBookBean) getIntent().getSerializableExtra(WordObj);
        initView();
        initData();
        mimgSound.postDelayed(new PlayRunnable(this), 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mimgSound:
                // Each tap starts a new task on the same player; the reset in doInBackground stops
                // any clip that is still playing.
                new ToPlayTask().execute(mBookBean.getName());
                break;
            case R.id.mimgToback:
                // Frees the player's native resources before the activity closes.
                mMediaPlayer.release();
                finish();
                break;
        }
    }

    static ImageView getImgSound(WordActivity activity) {
        return activity.mimgSound;
    }

    static AnimationDrawable getAnim(WordActivity activity) {
        return activity.anim;
    }

    private class ToPlayTask extends AsyncTask<String ,String ,String >{

        static {
            fixHelper.fixfunc(new int[]{6112, 6113, 6114, 6115, 6116, 6117, 6118});
        }

        @Override
        protected void onPreExecute() {
            // Starts the speaker animation on the main thread before the audio is fetched.
            anim.start();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The word is encoded with Uri.encode and formatted into Constants.URl_Sound, so
                // "ice cream" goes in as "ice%20cream".
                uri = Uri.parse(String.format(Constants.URl_Sound, Uri.encode(strings[0])));
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mContext, uri);
                // prepare blocks until the remote source is ready, which is why it runs in the
                // background.
                mMediaPlayer.prepare();
                return strings[0];
            } catch (IOException | IllegalStateException e) {
                // Either failure yields null, which onPostExecute treats as a signal to stop the
                // animation.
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
            // The listener is set before start so the animation stops when the clip ends.
            mMediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(WordActivity.this));
            mMediaPlayer.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what the back icon does: it releases the player and finishes.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mMediaPlayer.release();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
