/*
 * Runs the sign-in screen, where the phone and password form, the forgot-password and register
 * links, and three social sign-in icons all report to onClick. A password sign-in runs LoginTask.
 * A social sign-in shows the loading dialog and asks ShareSDK for the platform's user through
 * AuthLoginListener, and toAuthLogin starts ToAuthLoginTask with that user's data. Both tasks pass
 * the server reply to toNext, which stores the ids in SharedPreferencesUtil and replaces this
 * screen with the main page or the word-list choice. LoginDialog is shared by both paths: it is
 * opened before a request and closed in each task's onPostExecute.
 */
package com.evsavo.wordielts.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.SlowScrollView;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.google.gson.Gson;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener,TextView.OnEditorActionListener{

    private RelativeLayout mrls;
    private RelativeLayout mrllogin;
    /**
     * Logs in with the phone number typed and the given password.
     */
    public  void login(String vcode) {
        // mstrPhoneNum is whatever loginBtn last read, so calling this without loginBtn sends the
        // previous phone number, or null if loginBtn never ran.
        new LoginTask().execute(mstrPhoneNum, vcode);
    }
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
        fixHelper.fixfunc(new int[]{7634, 7635, 7636, 7637, 7638, 7639, 7640, 7641});
    }
    
    /**
     * The focus listeners ask this handler to move the form.
     */
    static Handler getHandler(WelcomeActivity activity) {
        return activity.handler;
    }

    /**
     * Lets the sign-in listener close the dialog and start the server login.
     */
    static LoadingDialog getLoginDialog(WelcomeActivity activity) {
        return activity.LoginDialog;
    }

    /**
     * An inner task needs an enclosing instance, hence activity.new; params must follow the order
     * ToAuthLoginTask indexes them in.
     */
    static void toAuthLogin(WelcomeActivity activity, String... params) {
        activity.new ToAuthLoginTask().execute(params);
    }

    /**
     * 登录成功则保存登录信息，有学习计划进入主页，没有则先选择词库；否则提示原因。Returns whether the reply is a login.
     */
    static boolean toNext(Activity activity, String reply) {
        // A null or empty reply is how the tasks see a failed request, so nothing is stored and
        // the screen stays.
        if (reply == null || "".equals(reply)) {
            Toast.makeText(activity, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The reply JSON maps onto Login; a false flag means the server refused, and its message
        // is shown as given.
        Login login = new Gson().fromJson(reply, Login.class);
        if (!login.isFlag()) {
            Toast.makeText(activity, login.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        Object plan = login.getUser_plan_id();
        // The plan id comes back untyped, so its presence is tested on its text, and null or ""
        // means no study plan yet.
        boolean hasPlan = plan != null && !"".equals(plan.toString());
        // Both ids must be numeric strings, because Integer.parseInt throws on anything else,
        // including "".
        SharedPreferencesUtil.setSaveUserId(activity, Integer.parseInt(login.getUser_id()));
        SharedPreferencesUtil.setSaveCompanyId(activity, Integer.parseInt(login.getCompany_id()));
        SharedPreferencesUtil.setSaveCategoryId(activity, login.getCategory_id());
        // The plan is read through double, so a text such as "12.0" still parses and the cast
        // drops the fraction, giving 12; without a plan, -1 is stored.
        SharedPreferencesUtil.setSaveUserPlanId(activity, hasPlan ? (int) Double.parseDouble(plan.toString()) : -1);
        SharedPreferencesUtil.setSavePassLogin(activity, true);
        Intent intent = new Intent(activity, hasPlan ? MainActivity.class : ChooseThesaurusActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back on the next page does not
        // return here; finish() also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = WelcomeActivity.this;
        initView();
    }

    private void initView() {
        mrls = (RelativeLayout) findViewById(R.id.mrls);
        mrllogin = (RelativeLayout) findViewById(R.id.mrllogin);
        mrlContiner = (RelativeLayout) findViewById(R.id.mrlContiner);
        mrlPhoneLine = (RelativeLayout) findViewById(R.id.mrlPhoneLine);
        mrlPwdLine = (RelativeLayout) findViewById(R.id.mrlPwdLine);
        mrlTop = (RelativeLayout) findViewById(R.id.mrlTop);
        mimgTop = (ImageView) findViewById(R.id.mimgTop);
        mscroll = (SlowScrollView) findViewById(R.id.mscroll);
        mbtnLogin = (Button) findViewById(R.id.mbtnLogin);
        mtextForget = (TextView) findViewById(R.id.mtextForget);
        mtextToRegister = (TextView) findViewById(R.id.mtextToRegister);
        meditPhone = (EditText) findViewById(R.id.meditPhone);
        meditpwd = (EditText) findViewById(R.id.meditpwd);
        handler = new WelcomeHandler(this);
        LoginDialog = new LoadingDialog(mContext, "正在登录...");
        mrlContiner.setOnTouchListener(new WelcomeTouchListener(this));
        meditPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
        meditpwd.setOnFocusChangeListener(new PasswordFocusListener(this));
        meditpwd.setOnEditorActionListener(this);
        mbtnLogin.setOnClickListener(this);
        mtextForget.setOnClickListener(this);
        mtextToRegister.setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_qq).setOnClickListener(this);
        findViewById(R.id.login_weibo).setOnClickListener(this);
        // Prefills the phone number that LoginTask saved after the last successful password
        // sign-in.
        meditPhone.setText(SharedPreferencesUtil.getSaveUserName(mContext));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on returning from another screen such as register or find password; a non-empty
        // stored number replaces the field's text.
        if (!"".equals(SharedPreferencesUtil.getPhoneNum(mContext))) {
            meditPhone.setText(SharedPreferencesUtil.getPhoneNum(mContext));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mbtnLogin:
                loginBtn(view);
                break;
            case R.id.mtextForget:
                startActivity(new Intent(mContext, FindPasswordActivity.class));
                break;
            case R.id.mtextToRegister:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            default:
                // 第三方登录，平台名写在图标的 tag 里
                Platform platform = ShareSDK.getPlatform((String) view.getTag());
                // The listener gets this activity so it can use the static accessors; the dialog
                // is shown before showUser so it covers the wait for the platform.
                platform.setPlatformActionListener(new AuthLoginListener(this));
                LoginDialog.show();
                platform.showUser(null);
                break;
        }
    }

    private void loginBtn(View view) {
        // The phone is trimmed but the password is not, so spaces in the password are sent as
        // typed; the phone is checked first, so with both fields empty only its prompt shows.
        mstrPhoneNum = meditPhone.getText().toString().trim();
        mstrKeyWords = meditpwd.getText().toString();
        if (TextUtils.isEmpty(mstrPhoneNum)) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mstrKeyWords)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        login(mstrKeyWords);
    }

    private class ToAuthLoginTask extends AsyncTask<String, Integer, String> {

        static {
            fixHelper.fixfunc(new int[]{3425, 3426, 3427, 3428, 3429, 3430});
        }

        private ToAuthLoginTask() {
        }

		// platform name, openid, nickname, avatar
		private String[] mParams;

		@Override
		protected String doInBackground(String... params) {
			// Kept for onPostExecute, which needs the platform name, id and nickname after the
			// reply.
			mParams = params;
			return CommonApi.authLogin(mContext, params[0], params[1], params[2], params[3]);
		}

		@Override
		protected void onPostExecute(String str) {
			LoginDialog.close();
			// On a refused or failed login nothing below runs, so no social ids are stored.
			if (!toNext(WelcomeActivity.this, str)) {
				return;
			}
			// Clears any saved password, since this account signed in without one.
			SharedPreferencesUtil.setSaveUserPass(mContext, "");
			// the nickname's key holds the user id, which the login has stored now
			if ("SinaWeibo".equals(mParams[0])) {
				SharedPreferencesUtil.setSaveUserWeibo(mContext, mParams[1]);
				SharedPreferencesUtil.setSaveUserWeiboName(mContext, mParams[2]);
			} else if ("Wechat".equals(mParams[0])) {
				SharedPreferencesUtil.setSaveUserWeiXin(mContext, mParams[1]);
				SharedPreferencesUtil.setSaveUserWeixinName(mContext, mParams[2]);
			}
		}

	}
    private class LoginTask extends AsyncTask<String,Integer,String> {

        static {
            fixHelper.fixfunc(new int[]{2577, 2578, 2579, 2580, 2581, 2582, 2583});
        }

        private LoginTask() {
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the request, and onPostExecute closes it whatever the
            // reply.
            LoginDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return CommonApi.login(mContext, strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(String str) {
            LoginDialog.close();
            if (toNext(WelcomeActivity.this, str)) {
                // The credentials are saved only after toNext accepted the reply, so a failed
                // attempt keeps the previously saved values.
                SharedPreferencesUtil.setSaveUserName(mContext, mstrPhoneNum);
                SharedPreferencesUtil.setSaveUserPass(mContext, mstrKeyWords);
            }
        }
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Done on the password keyboard runs the same checks as the button; returning true
		// consumes it, and other actions fall through to default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			loginBtn(v);
			return true;
		}
		return false;
	}

}
