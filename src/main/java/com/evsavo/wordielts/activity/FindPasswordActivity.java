package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {


    /**
     * Public and not initialized here, so it stays null until something assigns it.
     */
    public View.OnFocusChangeListener onFocusAutoClearHintListener;
    private String TAG;
    private Context mContext;
    private EditText meditNum;
    private EditText meditIdentify;
    private Button mbtnSendIdentify;
    private ImageView mimgToBack;
    private Button mbtnSaveChanges;
    private EditText meditNewKey;
    private String mstrUserName;
    private ImageView mimgEye;
    private boolean isChecked;
    private String mstrCode;
    private String mstrPassWord;
    private LinearLayout mllfindPwd_continer;
    private RelativeLayout mrlPhoneLine;
    private RelativeLayout mrlCodeLine;
    private RelativeLayout mrlPwdLine;

    static {
        // Runs once at class load, after BaseActivity's static block.
        fixHelper.fixfunc(new int[]{4800, 4801, 4802, 4803, 4804, 4805});
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);


    private native void initView();

    private native void ToFind(View view);

    @Override
    public native void onClick(View v);

    @Override
    public native boolean onEditorAction(TextView v, int actionId, KeyEvent event);

    /**
     * Non-static inner task: each instance holds this activity until it is collected.
     */
    class doSMS extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{625, 626, 627, 628, 629});
        }

        doSMS(){

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * Private constructor, so only this activity can create the task.
     */
    private class ToSetPassWordTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{7150, 7151, 7152, 7153, 7154, 7155});
        }

        private ToSetPassWordTask() {

        }

        /**
         * Runs off the main thread; touch no views here.
         */
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }
}
