package com.evsavo.wordielts.activity;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.SlowScrollView;

/**
 * Login screen. It is its own click and editor-action listener, so those callbacks share one
 * instance and its fields.
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener,TextView.OnEditorActionListener{

    private RelativeLayout mrls;
    private RelativeLayout mrllogin;
    /**
     * Declared native; calling it before an implementation is bound throws UnsatisfiedLinkError.
     */
    public  native void login(String vcode);
    private SlowScrollView mscroll;
    private Button mbtnLogin;
    private TextView mtextForget;
    private String mstrPhoneNum;
    private String mstrKeyWords;
    private TextView mtextToRegister;
    private String mstrUserId;
    private int screenHeight;
    private int keyHeight;
    private Handler handler;
    RelativeLayout mrlContiner;
    RelativeLayout mrlPhoneLine;
    RelativeLayout mrlPwdLine;
    EditText meditPhone;
    EditText meditpwd;
    boolean mbIsShow;
    TranslateAnimation transAnimation;
    boolean isFirst=false;
    ObjectAnimator animator ;
    TranslateAnimation mShowAction;
    RelativeLayout mrlTop ;
    ImageView mimgTop;
    int height=0;
    Animation animation;
    ProgressDialog mProgressDialog;
    private LoadingDialog LoginDialog;
    Context mContext;
    private String TAG="WelcomeActivity";

    static {
        // Runs once at class initialization, so it completes before any method of this class can
        // be called.
        fixHelper.fixfunc(new int[]{7634, 7635, 7636, 7637, 7638, 7639, 7640, 7641});
    }
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();

    @Override
    protected native void onRestart();

    @Override
    public native void onClick(View view);

    private native void loginBtn(View view);

    /**
     * Non-static inner task: it keeps this activity reachable until it finishes. onPostExecute
     * receives doInBackground's return value on the UI thread.
     */
    private class ToAuthLoginask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{3425, 3426, 3427, 3428, 3429, 3430});
        }

        private ToAuthLoginask() {
        }

		@Override
		protected native String doInBackground(String... params);

		@Override
		protected native void onPostExecute(String str);

	}
    private class LoginTask extends AsyncTask<String,Integer,String> {

        static {
            fixHelper.fixfunc(new int[]{2577, 2578, 2579, 2580, 2581, 2582, 2583});
        }

        private LoginTask() {
        }

        /**
         * Runs on the UI thread before doInBackground starts on a worker thread.
         */
        @Override
        protected native void onPreExecute();

        @Override
        protected native String doInBackground(String... strings);

        @Override
        protected native void onPostExecute(String str);
    }

	/**
	 * Returning true consumes the editor action, so no default handling follows.
	 */
	@Override
	public native boolean onEditorAction(TextView v, int actionId, KeyEvent event);

}
