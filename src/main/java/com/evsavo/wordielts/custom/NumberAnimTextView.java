/*
 * Shows a number counting up from 0: setNumberString starts a one-second int animator with this
 * view as its listener, and on each frame onAnimationUpdate writes the current value as text.
 */
package com.evsavo.wordielts.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 数字从0滚动到目标值的TextView
 */
public class NumberAnimTextView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        // number must be a decimal int, or parseInt throws NumberFormatException; a negative
        // target counts down from 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(number));
        animator.setDuration(1000);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setText(String.valueOf(animation.getAnimatedValue()));
    }
}
