package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;

import java.util.ArrayList;

public class MyGuideActivity extends BaseActivity {

  static {
    fixHelper.fixfunc(new int[] { 7542, 7543, 7544 });
  }

  private ViewPager mvpGuide;

  private Context mContext;

  private int[] mImagesId;

  private ArrayList<ImageView> mListImagesView;


  private native void init();

  protected native void onCreate(Bundle savedInstanceState);

  /**
   * An inner, non-static class, so each instance needs an enclosing MyGuideActivity and keeps it
   * reachable.
   */
  public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public PageChangeListener() {
    }

    public native void onPageScrollStateChanged(int position);

    public native void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels);

    public native void onPageSelected(int position);
  }

  /**
   * PagerAdapter needs these four methods to agree. The object from instantiateItem is what
   * isViewFromObject and destroyItem are later given.
   */
  public class GuideAdapter extends PagerAdapter {

    public GuideAdapter() {
    }

    public native Object instantiateItem(ViewGroup container, int position);

    @Override
    public native boolean isViewFromObject(View view, Object object);

    public native int getCount();

    public native void destroyItem(ViewGroup container, int position, Object object);
  }
}
