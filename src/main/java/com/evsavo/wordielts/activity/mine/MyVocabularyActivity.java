/*
 * Hosts two pages in a ViewPager, the user's own vocabulary books at position 0 and all books at
 * position 1, with two image buttons acting as tabs. Button clicks, swipes and callbacks from
 * VocabularyMineFragment all end in a page change. The tab images are set in
 * showFragmentAtPosition and set again by PageChangeListener when the page is selected. The mine
 * fragment gets this activity as its listener, both for moving to the all-books page and for
 * returning to its own page.
 */
package com.evsavo.wordielts.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.fragment.VocabularyAllFragment;
import com.evsavo.wordielts.fragment.VocabularyMineFragment;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的单词书”，查看，并且点击进入去学习
 */
public class MyVocabularyActivity extends BaseActivity implements View.OnClickListener, VocabularyMineFragment.MineVocabularyToAllListener, VocabularyMineFragment.MineDelVocabularyListener {
    private String TAG = MyVocabularyActivity.class.getSimpleName();
    /**
     * Page order: index 0 is the mine fragment and index 1 the all fragment; the positions used
     * below follow this order.
     */
    private List<Fragment> mfragmentList;
    private ImageView mimgToback;
    private LexiconPlan mlexiconPlan;//学习计划
    private FragmentManager mfragManager;
    private ImageView mbtnMyVocabulary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //注入控件
        this.setContentView(R.layout.activity_my_vocabulary);
        //隐藏系统默认ActionBar
        getSupportActionBar().hide();

        initView();
    }

    ViewPager mViewPager;
    FragAdapter mAdapter;//adapter

    private ImageView mbtnAllVocabulary;

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mimgToback = (ImageView) findViewById(R.id.img_toBack);
        mbtnMyVocabulary = (ImageView) findViewById(R.id.btn_my_vocabulary);
        mbtnAllVocabulary = (ImageView) findViewById(R.id.btn_all_vocabulary);

        mimgToback.setOnClickListener(this);
        mbtnMyVocabulary.setOnClickListener(this);
        mbtnAllVocabulary.setOnClickListener(this);

        //获取Fragmentmanager
        mfragManager = getSupportFragmentManager();
        mineFragment = new VocabularyMineFragment();
        // Registers this activity for both callbacks of the mine fragment before the fragment is
        // handed to the pager.
        mineFragment.getToAll(this);
        mineFragment.getToReFreshAll(this);
        mAllFragment = new VocabularyAllFragment();
        mfragmentList = new ArrayList<>();
        mfragmentList.add(mineFragment);
        mfragmentList.add(mAllFragment);
        mAdapter = new FragAdapter(mfragManager, mfragmentList);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages created, since there are only two.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(new PageChangeListener());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toBack:
                this.finish();
                break;
            //跳转到我的单词本页面
            case R.id.btn_my_vocabulary:
                showFragmentAtPosition(0);
                break;
            //跳转到我所有的单词本页面
            case R.id.btn_all_vocabulary:
                showFragmentAtPosition(1);
                break;
        }
    }

    VocabularyAllFragment mAllFragment;
    VocabularyMineFragment mineFragment;

    /*
   将Fragment设置到ViewPager中
     */
    private void showFragmentAtPosition(int position) {
        // Position 0 shows the mine tab as selected and position 1 the all tab. Any other value
        // sets no images but is still passed to setCurrentItem.
        if (position == 0) {
            switch (position) {
                case 0:
                    mbtnMyVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_my_view_pager_select));
                    mbtnAllVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_all_view_pager_no_select));
                    break;
            }
        } else {
            switch (position) {
                case 1:
                    mbtnMyVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_mys));
                    mbtnAllVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_amo));
                    break;
            }
        }

        // When the page changes, setCurrentItem fires onPageSelected, which sets the same images
        // again.
        mViewPager.setCurrentItem(position);
    }


    @Override
    public void mMineVocabularyToAll() {
        // Called by the mine fragment to move to the all-books page.
        showFragmentAtPosition(1);
    }

    @Override
    public void mMineDelVocabulary() {
        // Called by the mine fragment to go back to page 0.
        showFragmentAtPosition(0);
    }




    /*
    监听当前页面
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override

        public void onPageScrollStateChanged(int state) {

            // state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕

        }

        @Override

        public void onPageScrolled(int position, float positionOffset,

                                   int positionOffsetPixels) {

        }

        @Override

        public void onPageSelected(int position) {

            // Keeps the tab images in step with swipes, which do not go through
            // showFragmentAtPosition.
            switch (position) {
                case 1:
                    mbtnMyVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_mys));
                    mbtnAllVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_amo));
                    break;
                case 0:

                    mbtnMyVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_my_view_pager_select));
                    mbtnAllVocabulary.setBackground(getResources().getDrawable(R.drawable.ic_all_view_pager_no_select));
                    break;
            }

        }

    }

    public class FragAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in initView instead of creating new ones.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
            // rebuilds both pages.
            return POSITION_NONE;
        }


    }


}
