/*
 * Registers a new account from a phone number, an SMS code and a password. The send-code button
 * checks the number, starts a countdown on itself and runs doSMS. Registering starts from the save
 * button or the keyboard's done action. ToRigister checks the fields and runs ToRegisterTask, and
 * on success that task chains into ToAuthLoginTask with the same number and password. The prog
 * dialog stays up across both network tasks and is dismissed on each failure or after the login
 * reply.
 */
package com.evsavo.wordielts.activity;

import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.util.CountDownTimerUtils;
import com.evsavo.wordielts.util.StringUtil;
import com.google.gson.Gson;

public class RegisterActivity extends BaseActivity implements
    View.OnClickListener,
    TextView.OnEditorActionListener {

  static {
    fixHelper.fixfunc(new int[] { 7642, 7643, 7644, 7645, 7646, 7647 });
  }

  ProgressDialog prog;
  private EditText meditNumber;
  private EditText meditIdentify;
  private EditText meditNewKey;
  private RelativeLayout mrlRegisterContiner;
  private RelativeLayout mrlPhoneLine;
  private RelativeLayout mrlCodeLine;
  private RelativeLayout mrlPwdLine;
  private Button mrlSendVerificationCode;
  private Button mrlSaveChanges;
  private ImageView mimgEye;
  private ImageView mimgTop;
  private ImageView mimgToBack;
  private String mstrNumber;
  private String mstrIdentify;
  private String mstrNewkey;
  private String mstrCode;
  private Context mContext;
  /**
   * Starts true, so the eye begins selected; each tap on the eye flips it, and the password
   * field's input type follows.
   */
  private boolean isVisible = true;
  ScrollView mscroll;

  /**
   * One listener serves all three fields; it keeps each field's hint in that field's own tag, so
   * the fields never share a stored hint.
   */
  public View.OnFocusChangeListener onFocusAutoClearHintListener = new RegisterFocusListener(
      this);

  int height;

  private void initView() {
    meditNumber = (EditText) findViewById(R.id.meditNumber);
    meditIdentify = (EditText) findViewById(R.id.meditIdentify);
    meditNewKey = (EditText) findViewById(R.id.meditNewKey);
    mrlRegisterContiner = (RelativeLayout) findViewById(R.id.mrlRegisterContiner);
    mrlPhoneLine = (RelativeLayout) findViewById(R.id.mrlPhoneLine);
    mrlCodeLine = (RelativeLayout) findViewById(R.id.mrlCodeLine);
    mrlPwdLine = (RelativeLayout) findViewById(R.id.mrlPwdLine);
    mrlSendVerificationCode = (Button) findViewById(R.id.mrlSendVerificationCode);
    mrlSaveChanges = (Button) findViewById(R.id.mrlSaveChanges);
    mimgEye = (ImageView) findViewById(R.id.mimgEye);
    mimgTop = (ImageView) findViewById(R.id.mimgTop);
    mimgToBack = (ImageView) findViewById(R.id.mimgToBack);
    mscroll = (ScrollView) findViewById(R.id.mscroll);
    meditNumber.setOnFocusChangeListener(onFocusAutoClearHintListener);
    meditIdentify.setOnFocusChangeListener(onFocusAutoClearHintListener);
    meditNewKey.setOnFocusChangeListener(onFocusAutoClearHintListener);
    // Only the password field reacts to the keyboard action, so pressing done there submits the
    // form.
    meditNewKey.setOnEditorActionListener(this);
    mrlRegisterContiner.setOnTouchListener(new RegisterTouchListener(this));
    mimgToBack.setOnClickListener(new RegisterClickListener(this));
    mimgEye.setOnClickListener(this);
    mimgEye.setSelected(isVisible);
    mrlSendVerificationCode.setOnClickListener(this);
    mrlSaveChanges.setOnClickListener(this);
    prog = new ProgressDialog(mContext);
    prog.setMessage("正在注册...");
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    mContext = RegisterActivity.this;
    initView();
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mrlSendVerificationCode:
        mstrNumber = meditNumber.getText().toString().trim();
        if (!StringUtil.judgePhone(mstrNumber)) {
          Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
          return;
        }
        // The countdown starts before the request, so the button counts down whether or not the
        // code goes out.
        new CountDownTimerUtils(mrlSendVerificationCode, 60000, 1000).start();
        new doSMS().execute(mstrNumber);
        break;
      case R.id.mrlSaveChanges:
        ToRigister(v);
        break;
      case R.id.mimgEye:
        isVisible = !isVisible;
        mimgEye.setSelected(isVisible);
        // VISIBLE_PASSWORD shows the typed characters and PASSWORD masks them; TYPE_CLASS_TEXT is
        // kept in both cases.
        meditNewKey.setInputType(InputType.TYPE_CLASS_TEXT | (isVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        break;
    }
  }

  /**
   * 获取手机验证码
   * 
   */
  class doSMS extends AsyncTask<String, Void, String> {
    
    doSMS() {
    }

    protected String doInBackground(String[] paramArrayOfString) {
      return CommonApi.sendCode(mContext, paramArrayOfString[0]);
    }

    protected void onPostExecute(String paramString) {
      // A null or empty reply is treated as a network failure and nothing is stored.
      if (paramString == null || "".equals(paramString)) {
        Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        return;
      }
      Login result = new Gson().fromJson(paramString, Login.class);
      // The number is saved only when the server reports success, but the server's message is
      // shown either way.
      if (result.isFlag()) {
        SharedPreferencesUtil.setPhoneNum(mContext, mstrNumber);
      }
      Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the done action submits; other actions return false and are left to the default
    // handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      ToRigister(v);
      return true;
    }
    return false;
  }

  /**
   * 点击注册
   * 
   * @param v
   */
  private void ToRigister(View v) {
    // Number and code are trimmed but the password is not, so spaces count toward its length.
    mstrNumber = meditNumber.getText().toString().trim();
    mstrIdentify = meditIdentify.getText().toString().trim();
    mstrNewkey = meditNewKey.getText().toString();
    if (!StringUtil.judgePhone(mstrNumber)) {
      Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
      return;
    }
    if (TextUtils.isEmpty(mstrIdentify)) {
      Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
      return;
    }
    // Lengths 6 to 16 inclusive pass: 5 characters fail and 16 pass.
    if (mstrNewkey.length() > 16 || mstrNewkey.length() < 6) {
      Toast.makeText(mContext, "请输入6~16位密码", Toast.LENGTH_SHORT).show();
      return;
    }
    // Arguments go in the order number, password, code, and doInBackground passes them on to
    // CommonApi.register in that order.
    new ToRegisterTask().execute(mstrNumber, mstrNewkey, mstrIdentify);
  }

  String TAG = RegisterActivity.class.getSimpleName();

  /**
   * 确认注册
   * 
   */
  private class ToRegisterTask extends AsyncTask<String, Void, String> {
    

    private ToRegisterTask() {
    }

    protected void onPreExecute() {
      // Shown here and left up on success, so the login that follows runs under the same dialog.
      prog.show();
    }

    protected String doInBackground(String[] paramArrayOfString) {
      return CommonApi.register(mContext, paramArrayOfString[0], paramArrayOfString[1], paramArrayOfString[2]);
    }

    protected void onPostExecute(String paramString) {
      if (paramString == null || "".equals(paramString)) {
        prog.dismiss();
        Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        return;
      }
      Login result = new Gson().fromJson(paramString, Login.class);
      // A parsed reply whose flag is false ends the flow with the server's message, and no login
      // is attempted.
      if (!result.isFlag()) {
        prog.dismiss();
        Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
        return;
      }
      // The login uses the fields read in ToRigister, not this task's arguments.
      new ToAuthLoginTask().execute(mstrNumber, mstrNewkey);
    }
  }



  /**
   * 注册成功后，顺利登录
   * 
   */
  private class ToAuthLoginTask extends AsyncTask<String, Void, String> {

    private ToAuthLoginTask() {
    }

    protected String doInBackground(String[] paramArrayOfString) {
      return CommonApi.login(mContext, paramArrayOfString[0], paramArrayOfString[1]);
    }

    protected void onPostExecute(String paramString) {
      // Closes the dialog opened in ToRegisterTask before the reply is handled.
      prog.dismiss();
      // toNext decides what to do with the login reply; the number and password are stored only
      // when it returns true.
      if (WelcomeActivity.toNext(RegisterActivity.this, paramString)) {
        SharedPreferencesUtil.setSaveUserName(mContext, mstrNumber);
        SharedPreferencesUtil.setSaveUserPass(mContext, mstrNewkey);
      }
    }

  }
}
