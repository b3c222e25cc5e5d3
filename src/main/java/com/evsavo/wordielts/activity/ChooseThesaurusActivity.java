package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ali.fixHelper;

public class ChooseThesaurusActivity extends BaseActivity {

    private Context mContext;
    private ImageView mimgToback;

    static {
        // Runs once at class load, after BaseActivity's static block, since a superclass
        // initializes first.
        fixHelper.fixfunc(new int[]{1231, 1232, 1233});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();
}
