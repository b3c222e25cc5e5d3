package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener; the position is fixed at creation, so each row needs its own instance.
 */
class LessonCategoryLVAdapter$1
  implements View.OnClickListener
{
  LessonCategoryLVAdapter this$0;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{203, 204});
  }

  LessonCategoryLVAdapter$1(LessonCategoryLVAdapter adapter, int position)
  {
    this.this$0 = adapter;
    this.val$position = position;
  }

  @Override
  public native void onClick(View view);
}
