package com.evsavo.wordielts.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.BaseActivity;

import java.util.List;

public class WordBookActivity extends BaseActivity {

    // Method bodies are registered as native implementations by the hotfix helper
    static {
        // Runs once at class initialization, so the native methods are bound before onCreate is
        // called.
        fixHelper.fixfunc(new int[]{6448, 6449, 6450});
    }

    private List<Fragment> fragmentList;
    private TabLayout mtlTitle;
    private ViewPager mvpContent;
    private List<String> mstrTitleList;
    private ImageView mimgToback;
    /**
     * Public and non-final, so any class can reassign it, and every reader sees the latest value.
     */
    public static String Type="note";

    private native void initView();

    @Override
    public native void onCreate(Bundle savedInstanceState);
}
