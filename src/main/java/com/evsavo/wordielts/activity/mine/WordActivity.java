package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.model.WordBook;

public class WordActivity extends BaseActivity implements View.OnClickListener {

    // Method bodies are registered as native implementations by the hotfix helper
    static {
        // Runs once at class initialization, before onCreate or any other native method here can
        // be called.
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
    public static String WordObj = "mBookBean";
    private Uri uri;
    private AnimationDrawable anim;
    /**
     * Packed ARGB ints. The leading 0xFF alpha makes both colors fully opaque.
     */
    private static final int RED = 0xFF3B95D2;
    private static final int  BLUE = 0xFFFFFFFF;
    /**
     * Package-private, so same-package helpers that hold this activity can reach the player.
     */
    MediaPlayer mMediaPlayer;

    ForegroundColorSpan colorSpan;

    private native void initData();

    private native void initView();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View v);

    private class ToPlayTask extends AsyncTask<String ,String ,String >{

        static {
            fixHelper.fixfunc(new int[]{6112, 6113, 6114, 6115, 6116, 6117, 6118});
        }

        /**
         * Runs on the UI thread before doInBackground starts.
         */
        @Override
        protected native void onPreExecute();

        @Override
        protected native String doInBackground(String... strings);

        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * Returning true consumes the key. Returning false lets default handling, such as Back closing
     * the screen, go ahead.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);
}
