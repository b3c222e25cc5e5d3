/*
 * Shows the thesaurus-choosing screen. onCreate sets the layout, hides the support action bar and
 * calls initView. initView finds the back image and gives its clicks to a
 * ChooseThesaurusClickListener built on this activity.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

public class ChooseThesaurusActivity extends BaseActivity {

    private Context mContext;
    private ImageView mimgToback;

    static {
        fixHelper.fixfunc(new int[]{1231, 1232, 1233});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_thesaurus);
        getSupportActionBar().hide();
        mContext = ChooseThesaurusActivity.this;
        initView();
    }

    private void initView() {
        mimgToback = (ImageView) findViewById(R.id.img_toback);
        mimgToback.setOnClickListener(new ChooseThesaurusClickListener(this));
    }
}
