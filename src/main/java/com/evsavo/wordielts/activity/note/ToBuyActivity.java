/*
 * Opens the page whose URL is saved in SharedPreferences in a WebView with JavaScript enabled.
 * ToBuyWebViewClient keeps web links inside the WebView and hands other schemes to other apps.
 */
package com.evsavo.wordielts.activity.note;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

/**
 * onKeyDown sees key presses before the default handling that finishes the activity on back, so
 * back first goes back in the WebView's history.
 */
public class ToBuyActivity extends BaseActivity{
    WebView webView;

    static {
        fixHelper.fixfunc(new int[]{1651, 1652, 1653, 1654});
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_buy);
        webView = (WebView) findViewById(R.id.webView);
        init();
    }

    private void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that link loads from the first page already go
        // through it.
        webView.setWebViewClient(new ToBuyWebViewClient(this));
        webView.loadUrl(SharedPreferencesUtil.getTobuy(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no history left, the key goes to the default handling and the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
