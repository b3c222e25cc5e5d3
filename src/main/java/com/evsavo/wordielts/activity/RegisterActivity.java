package com.evsavo.wordielts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;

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
  private boolean isVisible = true;
  ScrollView mscroll;

  /**
   * Built during field initialization, before onCreate runs, so this listener holds the activity
   * before any view is bound.
   */
  public View.OnFocusChangeListener onFocusAutoClearHintListener = new RegisterFocusListener(
      this);

  int height;

  private native void initView();

  protected native void onCreate(Bundle savedInstanceState);

  public native void onClick(View v);

  /**
   * 获取手机验证码
   * 
   */
  class doSMS extends AsyncTask<String, Void, String> {
    
    /**
     * Inner, non-static task, so while it runs it keeps the activity reachable until onPostExecute
     * finishes.
     */
    doSMS() {
    }

    protected native String doInBackground(String[] paramArrayOfString);

    protected native void onPostExecute(String paramString);
  }

  @Override
  public native boolean onEditorAction(TextView v, int actionId, KeyEvent event);

  /**
   * 点击注册
   * 
   * @param v
   */
  private native void ToRigister(View v);

  /**
   * An instance field, not static, so each activity computes its own copy; its value is
   * "RegisterActivity".
   */
  String TAG = RegisterActivity.class.getSimpleName();

  /**
   * 确认注册
   * 
   */
  private class ToRegisterTask extends AsyncTask<String, Void, String> {
    

    /**
     * onPreExecute runs on the UI thread before doInBackground. onPostExecute receives the string
     * doInBackground returns.
     */
    private ToRegisterTask() {
    }

    protected native void onPreExecute();

    protected native String doInBackground(String[] paramArrayOfString);

    protected native void onPostExecute(String paramString);
  }



  /**
   * 注册成功后，顺利登录
   * 
   */
  private class ToAuthLoginask extends AsyncTask<String, Void, String> {

    /**
     * The constructor is private, so only RegisterActivity can start this task.
     */
    private ToAuthLoginask() {
    }

    protected native String doInBackground(String[] paramArrayOfString);

    protected native void onPostExecute(String paramString);

  }
}
