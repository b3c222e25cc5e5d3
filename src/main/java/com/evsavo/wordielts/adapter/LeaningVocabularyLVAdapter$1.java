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
  public void onClick(View view)
  {
    LeaningVocabularyLVAdapter.access$002(this$0, Integer.parseInt(this$0.mstrMyLeaningList.get(val$position).getType_id()));
    LeaningVocabularyLVAdapter.access$100(this$0);
  }
}
