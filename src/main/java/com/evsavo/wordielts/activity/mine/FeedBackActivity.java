/*
 * Collects a phone number and feedback text, limits the text to 500 characters with a live
 * counter, and sends both to the server. The submit button checks the phone format and the network
 * before starting ToGetFeedTask. That task reads the strPhone and strContiner fields filled by
 * onClick. When it finishes it shows a toast and moves on to MainActivity.
 */
package com.evsavo.wordielts.activity.mine;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.util.AppStatusUtil;
import com.evsavo.wordielts.util.CustomUtil;
import com.evsavo.wordielts.util.LogUtil;
import com.evsavo.wordielts.util.StringUtil;
import com.evsavo.wordielts.util.ToastUtil;
import com.evsavo.wordielts.util.Utility;

/**
 * 反馈意见的界面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ImageView mimgToBack;
    private EditText meditTextPhone;//电话
    /**
     * Set on every click in onClick, including clicks on the two text boxes, and read by
     * ToGetFeedTask in the background.
     */
    String strPhone;//获取到的电话

    private EditText meditTextwords;//文本框
    TextView mbtnPostFeed;//提交按钮
    String strContiner;//获取到的文本框内容
    private Context mContext;
    private TextView mtextContentNum;
    String TAG = FeedBackActivity.class.getSimpleName();

    //Dialog
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //注入控件
        this.setContentView(R.layout.activity_feed_back);
        //隐藏系统默认ActionBar
        getSupportActionBar().hide();

        mContext = getApplicationContext();

        initView();
    }

    private void initView() {
        mimgToBack = (ImageView) findViewById(R.id.img_toBack);
        meditTextPhone = (EditText) findViewById(R.id.edit_text_phone);
        meditTextwords = (EditText) findViewById(R.id.edit_text_words);
        mbtnPostFeed = (TextView) findViewById(R.id.btn_post_feed);
        mtextContentNum = (TextView) findViewById(R.id.tv_content_num);
        mimgToBack.setOnClickListener(this);
        mbtnPostFeed.setOnClickListener(this);


        // Clicks on the edit boxes only refresh strPhone and strContiner; the switch has no case
        // for them.
        meditTextPhone.setOnClickListener(this);
        meditTextwords.setOnClickListener(this);
        //添加事件
        meditTextwords.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        //获取用户的电话以及输入的文字内容
        strPhone = meditTextPhone.getText().toString();
        strContiner = meditTextwords.getText().toString();

        switch (v.getId()) {
            //返回到设置页面
            case R.id.img_toBack:
                this.finish();
                break;
            //发送反馈意见
            case R.id.btn_post_feed:

                //先对手机号的格式做一个规定
                if (!StringUtil.judgePhone(strPhone)) {
                    //提示手机号码格式错误
                    ToastUtil.showToast("手机号码格式错误", FeedBackActivity.this, 500);
                    return;
                } else {
                    //检查网络
                    if (!AppStatusUtil.isNetworkConnected(FeedBackActivity.this)) {
                        // Without a network no request is made; control goes to
                        // CustomUtil.setCorrectSetting instead.
                        CustomUtil.setCorrectSetting(FeedBackActivity.this, getLayoutInflater());
                        return;
                    }
                }
                // Reached only when the phone passed judgePhone and the network check succeeded.
                new ToGetFeedTask().execute();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {//在输入文字之前调用该方法
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {//在文本发生改变之后调用该方法
    }

    /*
    监听事件,统计字数
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length over 500, for example 37/500.
        int number = s.length();
        mtextContentNum.setText(number + "/" + "500");
        int selectionStart = meditTextwords.getSelectionStart();// 光标开始位置
        int selectionEnd = meditTextwords.getSelectionEnd();// 光标结束位置
        // Over 500, the character before the cursor is cut, together with any selection. Typing a
        // 501st character at the end leaves the cursor at 501, so range 500 to 501 is removed and
        // 500 characters remain. setText then calls this listener again, and it stops because the
        // length is no longer over 500.
        if (s.length() > 500) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            meditTextwords.setText(s);
            // Math.min keeps the cursor within the shortened text.
            meditTextwords.setSelection(Math.min(tempSelection, s.length()));//设置光标在最后
        }
    }

    /*
    提交反馈意见
     */
    class ToGetFeedTask extends AsyncTask<String, Integer, String> {
        //可变长的输入参数，与AsyncTask.exucute()对应
        @Override
        protected String doInBackground(String... params) {
            // Uses the field values captured by the click that started the task.
            return CommonApi.feedback(mContext, strPhone, strContiner);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String result) {
            LogUtil.e(TAG, "提交之前22" + result);
            if (!TextUtils.isEmpty(result)) {
                if (Utility.handleRegisterResponse(FeedBackActivity.this, result)) {
                    ToastUtil.showToast("反馈提交成功,谢谢你的反馈，我们会尽快处理的，感谢", FeedBackActivity.this, 200);

                } else {
                    ToastUtil.showToast("连接服务器失败", FeedBackActivity.this, 500);
                }

            } else {
                ToastUtil.showToast("连接服务器失败", FeedBackActivity.this, 500);

            }
            // After 200 ms this goes to MainActivity and finishes, whichever toast was shown.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(FeedBackActivity.this, MainActivity.class));
                    finish();
                }
            }, 200);

        }
    }
}
