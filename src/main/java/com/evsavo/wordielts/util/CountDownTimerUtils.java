/*
 * Counts down on a button: while it ticks, the button is disabled and shows the whole seconds
 * left, and when time runs out it is enabled again with text asking to fetch again.
 */
package com.evsavo.wordielts.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮计时器
 */

public class CountDownTimerUtils extends CountDownTimer {
    private Button mTextView;

    /**
     * @param textView          显示倒计时的按钮
     * @param millisInFuture    总时间
     * @param countDownInterval 隔多长时间执行一次方法onTick
     */
    public CountDownTimerUtils(Button textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates; for example, 59400 ms left shows as 59s.
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取");
    }
}
