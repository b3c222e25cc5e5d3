package com.evsavo.wordielts.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;

/**
 * Activity基类
 *
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Result code of a screen whose work changed what its caller shows, so the caller reloads.
     */
    public static final int REFRESH_UI = 802;

    static {
        // Runs once at class load, before any subclass instance is created.
        fixHelper.fixfunc(new int[]{9704, 9705});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
