/*
 * Static helpers that start three kinds of view animation: a horizontal grow with fade-in, a
 * layout height change, and a change to a named float property. Each call starts its animation at
 * once and returns without waiting.
 */
package com.evsavo.wordielts.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * openAnimation
 */
public class AnimUtil {
    public static void ScaleAndAlphaAnimSet(View view,float scale,int duration){
        view.setPivotX(0);
        // The view is made visible first so that a hidden view appears; fill-after on both parts
        // and on the set keeps the final width scale and full opacity once the run ends.
        view.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        // X grows from 0 to scale while Y stays at 1, and this constructor pivots at the view's
        // top-left, so the view widens from its left edge.
        ScaleAnimation sca = new ScaleAnimation(0, scale, 1, 1);
        AlphaAnimation ala = new AlphaAnimation(0.0f, 1.0f);
        sca.setDuration(duration);
        ala.setDuration(duration);
        sca.setFillAfter(true);
        ala.setFillAfter(true);
        set.addAnimation(sca);
        set.addAnimation(ala);
        set.setFillAfter(true);
        view.startAnimation(set);
    }

    public static void ValueAnimatorHeigh(final View mView, int mH, int maxH, int duration) {
        ValueAnimator valueAnimatorBar = ValueAnimator.ofInt(mH, maxH);
        valueAnimatorBar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view must already have layout params, for example from being in a parent;
                // each frame writes a height between mH and maxH and then requests a new layout.
                mView.getLayoutParams().height =(Integer) animation.getAnimatedValue();
                mView.requestLayout();
            }
        });
        valueAnimatorBar.setDuration(duration);
        valueAnimatorBar.start();
    }

    public static void ObjectAnimatorScale(View mView,String scaleProperty,float startScale,float endScale,int duration) {
        ObjectAnimator animator= ObjectAnimator.ofFloat(mView,scaleProperty,startScale,endScale);
        animator.setDuration(duration);
        animator.start();
    }

    public AnimUtil() {
    }
}
