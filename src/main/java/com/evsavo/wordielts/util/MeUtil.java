/*
 * Makes 300 ms horizontal slide animations; the four public methods call one helper and differ
 * only in their start and end offsets.
 */
package com.evsavo.wordielts.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the month flipper.
 */
public class MeUtil {
    private static Animation slide(float fromX, float toX) {
        // Offsets are fractions of the parent's width, so -1 starts one full parent width to the
        // left and 1 one full width to the right, while Y stays at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(300);
        return animation;
    }

    public static Animation inFromLeftAnimation() {
        return slide(-1, 0);
    }

    public static Animation outToRightAnimation() {
        return slide(0, 1);
    }

    public static Animation inFromRightAnimation() {
        return slide(1, 0);
    }

    public static Animation outToLeftAnimation() {
        return slide(0, -1);
    }
}
