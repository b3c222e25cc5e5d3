/*
 * Wraps a title-less Dialog built from the dialog_loading layout, which holds a progress bar and a
 * message line. Show, dismiss, cancelable and showing checks are forwarded to that Dialog. The
 * message can be changed at any time through setHoldOnMsg, clearDialogMsg blanks it, and close and
 * dismiss do the same thing.
 */
package com.evsavo.wordielts.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

/**
 * Holds a Dialog and a ProgressBar.
 */
public class LoadingDialog {
    Dialog mLoadingDialog;
    ProgressBar mLoadingView;

    static {
        fixHelper.fixfunc(new int[]{5614, 5615, 5616});
    }

    public LoadingDialog(Context context, String msg) {
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        mLoadingView = (ProgressBar) mLoadingDialog.findViewById(R.id.progress_loading);
        // Must come after setContentView, since the message view only exists in the dialog once
        // the layout is set; the one-argument constructor passes an empty message.
        setHoldOnMsg(msg);
    }

    public LoadingDialog(Context context) {
        this(context, "");
    }
    public void show() {
        mLoadingDialog.show();
    }
    public void close() {
        mLoadingDialog.dismiss();
    }

    public void dismiss() {
        close();
    }

    public boolean isShowing() {
        return mLoadingDialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        mLoadingDialog.setCancelable(cancelable);
    }

    public void setHoldOnMsg(String msg) {
        ((TextView) mLoadingDialog.findViewById(R.id.text_loading_msg)).setText(msg);
    }

    public void clearDialogMsg() {
        setHoldOnMsg("");
    }
}
