/*
 * Thin wrapper over an Android Toast: the static makeText creates the Toast at once through the
 * private constructor, and setGravity and show pass straight to it.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.widget.Toast;

import com.ali.fixHelper;

public class MyToast {

    private Toast mToast;

    static {
        fixHelper.fixfunc(new int[]{6230, 6231, 6232});
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(context, text, duration);
    }

    private MyToast(Context context, CharSequence text, int duration) {
        mToast = Toast.makeText(context, text, duration);
    }
    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }
    public void show() {
        mToast.show();
    }
}
