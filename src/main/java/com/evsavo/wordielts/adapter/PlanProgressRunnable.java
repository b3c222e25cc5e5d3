/*
 * Sets the width of a plan's progress bar so the FrameLayout covers the fraction learnCount /
 * count of its parent's width.
 */
package com.evsavo.wordielts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;

class PlanProgressRunnable
  implements Runnable
{
  MyPlansAdapter adapter;
  int count;
  int learnCount;
  FrameLayout mbg;

  static
  {
    fixHelper.fixfunc(new int[]{5353, 5354});
  }

  PlanProgressRunnable(MyPlansAdapter adapter, FrameLayout mbg, int count, int learnCount)
  {
    this.adapter = adapter;
    this.mbg = mbg;
    this.count = count;
    this.learnCount = learnCount;
  }

  @Override
  public void run()
  {
    ViewGroup.LayoutParams params = mbg.getLayoutParams();
    // Multiplying before dividing keeps integer precision: with a 600 px parent and 30 of 120
    // learned, 600 * 30 / 120 gives 150 px. A count of 0 throws ArithmeticException.
    params.width = ((View) mbg.getParent()).getWidth() * learnCount / count;
    mbg.setLayoutParams(params);
  }
}
