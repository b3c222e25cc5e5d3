/*
 * Resets a forgotten password using a phone number, an SMS code and a new password. initView gives
 * the three fields one shared FindPasswordFocusListener and routes every button to onClick.
 * Sending a code checks the phone, starts a 60-second countdown on the send button and runs doSMS.
 * Saving, or pressing Done in the password field, goes through ToFind, which checks all three
 * inputs before ToSetPassWordTask posts them. Both tasks call CommonApi off the main thread, parse
 * the reply as Login and show its message; only a successful reset closes the screen.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.util.CountDownTimerUtils;
import com.evsavo.wordielts.util.StringUtil;
import com.google.gson.Gson;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {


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
    /**
     * Whether the new password shows as plain text; false until the first tap on the eye image,
     * and each tap flips it.
     */
    private boolean isChecked;
    private String mstrCode;
    private String mstrPassWord;
    private LinearLayout mllfindPwd_continer;
    private RelativeLayout mrlPhoneLine;
    private RelativeLayout mrlCodeLine;
    private RelativeLayout mrlPwdLine;

    static {
        fixHelper.fixfunc(new int[]{4800, 4801, 4802, 4803, 4804, 4805});
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        mContext = FindPasswordActivity.this;
        initView();
    }


    private void initView() {
        meditNum = (EditText) findViewById(R.id.meditNum);
        meditIdentify = (EditText) findViewById(R.id.meditIdentify);
        meditNewKey = (EditText) findViewById(R.id.meditNewKey);
        mbtnSendIdentify = (Button) findViewById(R.id.mbtnSendIdentify);
        mbtnSaveChanges = (Button) findViewById(R.id.mbtnSaveChanges);
        mimgToBack = (ImageView) findViewById(R.id.mimgToBack);
        mimgEye = (ImageView) findViewById(R.id.mimgEye);
        mllfindPwd_continer = (LinearLayout) findViewById(R.id.mllfindPwd_continer);
        mrlPhoneLine = (RelativeLayout) findViewById(R.id.mrlPhoneLine);
        mrlCodeLine = (RelativeLayout) findViewById(R.id.mrlCodeLine);
        mrlPwdLine = (RelativeLayout) findViewById(R.id.mrlPwdLine);
        onFocusAutoClearHintListener = new FindPasswordFocusListener(this);
        meditNum.setOnFocusChangeListener(onFocusAutoClearHintListener);
        meditIdentify.setOnFocusChangeListener(onFocusAutoClearHintListener);
        meditNewKey.setOnFocusChangeListener(onFocusAutoClearHintListener);
        meditNewKey.setOnEditorActionListener(this);
        mbtnSendIdentify.setOnClickListener(this);
        mbtnSaveChanges.setOnClickListener(this);
        mimgToBack.setOnClickListener(this);
        mimgEye.setOnClickListener(this);
    }

    /**
     * Phone and code are trimmed but the password is read as typed, so spaces count toward its
     * length. The first check that fails shows a toast and returns without any request.
     */
    private void ToFind(View view) {
        mstrUserName = meditNum.getText().toString().trim();
        mstrCode = meditIdentify.getText().toString().trim();
        mstrPassWord = meditNewKey.getText().toString();
        if (!StringUtil.judgePhone(mstrUserName)) {
            Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mstrCode)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a 5-character password shows the range toast, while 6 or 16 characters pass.
        if (mstrPassWord.length() > 16 || mstrPassWord.length() < 6) {
            Toast.makeText(mContext, "请输入6~16位密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The argument order must match doInBackground's params: phone, code, new password.
        new ToSetPassWordTask().execute(mstrUserName, mstrCode, mstrPassWord);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mbtnSendIdentify:
                mstrUserName = meditNum.getText().toString().trim();
                if (!StringUtil.judgePhone(mstrUserName)) {
                    Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown runs 60000 ms with a tick every 1000 ms on the send button,
                // started before the SMS request returns, so it runs whatever the reply is.
                new CountDownTimerUtils(mbtnSendIdentify, 60000, 1000).start();
                new doSMS().execute(mstrUserName);
                break;
            case R.id.mbtnSaveChanges:
                ToFind(v);
                break;
            case R.id.mimgToBack:
                finish();
                break;
            case R.id.mimgEye:
                isChecked = !isChecked;
                mimgEye.setSelected(isChecked);
                // Keeps TYPE_CLASS_TEXT and swaps only the variation, so the field switches
                // between visible and masked text.
                meditNewKey.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning false for any other action leaves it to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ToFind(v);
            return true;
        }
        return false;
    }

    class doSMS extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{625, 626, 627, 628, 629});
        }

        doSMS(){

        }

        protected String doInBackground(String... params) {
            return CommonApi.sendCode(mContext, params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // A null or empty reply counts as a network failure. Otherwise the server's message is
            // shown whether the send succeeded or not.
            if (s == null || "".equals(s)) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(mContext, new Gson().fromJson(s, Login.class).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private class ToSetPassWordTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{7150, 7151, 7152, 7153, 7154, 7155});
        }

        private ToSetPassWordTask() {

        }

        protected String doInBackground(String... params) {
            // params arrive as phone, code, password, the order ToFind passes them.
            return CommonApi.setPassword(mContext, params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || "".equals(s)) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            Login result = new Gson().fromJson(s, Login.class);
            Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
            // On a rejected reset the screen stays open, so the user can correct the input and try
            // again.
            if (result.isFlag()) {
                finish();
            }
        }
    }
}
