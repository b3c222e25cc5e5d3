package com.evsavo.wordielts.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ali.fixHelper;

/**
 * Holds a Dialog and a ProgressBar. Show and close are its only public operations.
 */
public class LoadingDialog {
    Dialog mLoadingDialog;
    ProgressBar mLoadingView;

    static {
        fixHelper.fixfunc(new int[]{5614, 5615, 5616});
    }

    public LoadingDialog(Context context, String msg) {
    }
    native public void show() ;
    native public void close() ;
}
