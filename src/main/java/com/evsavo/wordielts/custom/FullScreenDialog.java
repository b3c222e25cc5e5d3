package com.evsavo.wordielts.custom;

import android.app.Dialog;
import android.content.Context;

import com.ali.fixHelper;

public class FullScreenDialog extends Dialog {

    static {
        // Runs once when the class loads, before any dialog is built.
        fixHelper.fixfunc(new int[]{8766, 8767});
    }

    /**
     * Only a themed constructor exists, so callers must always supply a theme resource id.
     */
    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    native public void show() ;
}
