/*
 * Shows a three-page image guide in a ViewPager. init builds one full-size ImageView per drawable
 * up front, and GuideAdapter hands those same views to the pager. When the last page is selected,
 * PageChangeListener schedules a PageChangeHandler message one second later, and that message ends
 * the guide.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

import java.util.ArrayList;

public class MyGuideActivity extends BaseActivity {

  static {
    fixHelper.fixfunc(new int[] { 7542, 7543, 7544 });
  }

  private ViewPager mvpGuide;

  private Context mContext;

  private int[] mImagesId;

  private ArrayList<ImageView> mListImagesView;


  private void init() {
    mvpGuide = (ViewPager) findViewById(R.id.mvpGuide);
    mImagesId = new int[] { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 };
    mListImagesView = new ArrayList<ImageView>();
    for (int id : mImagesId) {
      // Views are created with mContext, so onCreate must set it before init runs.
      ImageView image = new ImageView(mContext);
      image.setScaleType(ImageView.ScaleType.FIT_XY);
      image.setImageResource(id);
      mListImagesView.add(image);
    }
    mvpGuide.setAdapter(new GuideAdapter());
    mvpGuide.addOnPageChangeListener(new PageChangeListener());
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    mContext = MyGuideActivity.this;
    init();
  }

  public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public PageChangeListener() {
    }

    /**
     * Lets PageChangeHandler reach the guide screen.
     */
    MyGuideActivity getActivity() {
      return MyGuideActivity.this;
    }

    public void onPageScrollStateChanged(int position) {
    }

    public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
      // The last index is length - 1, so with three images only page 2 starts the one-second
      // delay.
      if (position == mImagesId.length - 1) {
        new PageChangeHandler(this).sendEmptyMessageDelayed(0, 1000);
      }
    }
  }

  public class GuideAdapter extends PagerAdapter {

    public GuideAdapter() {
    }

    public Object instantiateItem(ViewGroup container, int position) {
      // Pages are prebuilt, so the view at this index is added as it is and also returned as its
      // own key.
      container.addView(mListImagesView.get(position));
      return mListImagesView.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Works because instantiateItem returns the page view itself as the key object.
      return view == object;
    }

    public int getCount() {
      // The page count follows the prebuilt view list, one page per image id.
      return mListImagesView.size();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }
}
