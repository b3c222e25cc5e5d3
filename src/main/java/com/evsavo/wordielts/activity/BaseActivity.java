package com.evsavo.wordielts.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;

/**
 * Activity基类
 *
 */
public class BaseActivity extends AppCompatActivity {

    static {
        // Runs once at class load, before any subclass instance is created.
        fixHelper.fixfunc(new int[]{9704, 9705});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
