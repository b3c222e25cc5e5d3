package com.evsavo.wordielts.adapter;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Keeps a row's time TextView and position from creation; if that view is recycled, both may
 * belong to another row.
 */
class MyPlansAdapter$1
  implements View.OnClickListener
{
  MyPlansAdapter this$0;
  TextView val$mtextitemMyVocabularyTime;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{5402, 5403});
  }

  MyPlansAdapter$1(MyPlansAdapter adapter, int position, TextView mtextitemMyVocabularyTime)
  {
    this.this$0 = adapter;
    this.val$position = position;
    this.val$mtextitemMyVocabularyTime = mtextitemMyVocabularyTime;
  }

  @Override
  public native void onClick(View view);
}
