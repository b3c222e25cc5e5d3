package com.evsavo.wordielts.activity.note;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.BaseActivity;

/**
 * onKeyDown is native, and it sees key presses before the default handling that finishes the
 * activity on back.
 */
public class ToBuyActivity extends BaseActivity{
    WebView webView;

    static {
        fixHelper.fixfunc(new int[]{1651, 1652, 1653, 1654});
    }

    protected native void onCreate(Bundle savedInstanceState);

    private native void init();

    public native boolean onKeyDown(int keyCode, KeyEvent event);
}
