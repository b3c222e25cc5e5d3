/*
 * Shows a MyToast with the caller's text and duration, placed in the centre of the screen with no
 * offset.
 */
package com.evsavo.wordielts.util;

import android.content.Context;
import android.view.Gravity;

import com.evsavo.wordielts.custom.MyToast;

public class ToastUtil {
    /**
     * Shows text for the given milliseconds.
     */
    public static void showToast(String text, Context context, int duration) {
        MyToast toast = MyToast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
