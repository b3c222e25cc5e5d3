/*
 * A Dialog that covers the whole window: the one-argument constructor applies the FullScreenDialog
 * style, and show stretches the window to match its parent in both directions.
 */
package com.evsavo.wordielts.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

public class FullScreenDialog extends Dialog {

    static {
        fixHelper.fixfunc(new int[]{8766, 8767});
    }

    /**
     * Takes the theme resource id; the constructor below gives the full-screen theme.
     */
    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    public FullScreenDialog(Context context) {
        this(context, R.style.FullScreenDialog);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so every show ends with the window at full width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
