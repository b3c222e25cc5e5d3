/*
 * Shows the learner's word book as three swipeable tabs, one LearnedWordsFragment per title,
 * indexed 0, 1 and 2 in title order. The pager adapter receives the fragment and title lists
 * together, and the tab layout follows the pager. An int extra under Type chooses the opening tab
 * and defaults to 0.
 */
package com.evsavo.wordielts.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.adapter.WordBookPagerAdapter;
import com.evsavo.wordielts.fragment.LearnedWordsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WordBookActivity extends BaseActivity {

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        // Runs once at class initialization.
        fixHelper.fixfunc(new int[]{6448, 6449, 6450});
    }

    private List<Fragment> fragmentList;
    private TabLayout mtlTitle;
    private ViewPager mvpContent;
    private List<String> mstrTitleList;
    private ImageView mimgToback;
    /**
     * Intent extra key for the index of the opening tab.
     */
    public static String Type="note";

    private void initView() {
        mtlTitle = (TabLayout) findViewById(R.id.mtlTitle);
        mvpContent = (ViewPager) findViewById(R.id.mvpContent);
        mimgToback = (ImageView) findViewById(R.id.mimgToback);
        mimgToback.setOnClickListener(new WordBookClickListener(this));
        fragmentList = new ArrayList<>();
        mstrTitleList = Arrays.asList("生词", "熟词", "全部");
        for (int i = 0; i < mstrTitleList.size(); i++) {
            // Fragment i gets index i, so each fragment matches the title at the same position.
            fragmentList.add(new LearnedWordsFragment(i));
        }
        mvpContent.setAdapter(new WordBookPagerAdapter(getSupportFragmentManager(), fragmentList, mstrTitleList));
        mtlTitle.setupWithViewPager(mvpContent);
        // Set after the adapter, so the pager has pages to select.
        mvpContent.setCurrentItem(getIntent().getIntExtra(Type, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_book);
        initView();
    }
}
