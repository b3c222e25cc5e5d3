package com.evsavo.wordielts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;

/**
 * Holds a view and two counts captured at creation; they are not refreshed when the row is
 * rebound.
 */
class MyPlansAdapter$2
  implements Runnable
{
  MyPlansAdapter this$0;
  int val$count;
  int val$learnCount;
  FrameLayout val$mbg;

  static
  {
    fixHelper.fixfunc(new int[]{5353, 5354});
  }

  MyPlansAdapter$2(MyPlansAdapter adapter, FrameLayout mbg, int count, int learnCount)
  {
    this.this$0 = adapter;
    this.val$mbg = mbg;
    this.val$count = count;
    this.val$learnCount = learnCount;
  }

  @Override
  public void run()
  {
    ViewGroup.LayoutParams params = val$mbg.getLayoutParams();
    params.width = ((View) val$mbg.getParent()).getWidth() * val$learnCount / val$count;
    val$mbg.setLayoutParams(params);
  }
}
