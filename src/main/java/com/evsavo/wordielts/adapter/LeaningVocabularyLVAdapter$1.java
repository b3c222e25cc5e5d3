package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener; the position is captured at creation, so each row needs its own instance.
 */
class LeaningVocabularyLVAdapter$1
  implements View.OnClickListener
{
  LeaningVocabularyLVAdapter this$0;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{1788, 1789});
  }

  LeaningVocabularyLVAdapter$1(LeaningVocabularyLVAdapter adapter, int position)
  {
    this.this$0 = adapter;
    this.val$position = position;
  }

  @Override
  public native void onClick(View view);
}
