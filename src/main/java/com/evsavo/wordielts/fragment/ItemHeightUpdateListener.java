/*
 * Animates a LearnedWordsFragment item's height: on each ValueAnimator frame it writes the
 * animated value into the view's layout height and requests layout.
 */
package com.evsavo.wordielts.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import com.ali.fixHelper;

class ItemHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    LearnedWordsFragment outer;
    View view;

    ItemHeightUpdateListener(LearnedWordsFragment fragment, View v) {
        this.outer= fragment;
        this.view= v;
    }
    static {
        fixHelper.fixfunc(new int[]{65, 66});
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does.
        view.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        view.requestLayout();
    }
}
