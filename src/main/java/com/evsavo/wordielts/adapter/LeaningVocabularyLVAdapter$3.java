package com.evsavo.wordielts.adapter;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog button listener; it keeps only the adapter, so per-row state must come from the adapter.
 */
class LeaningVocabularyLVAdapter$3
  implements DialogInterface.OnClickListener
{
  LeaningVocabularyLVAdapter this$0;

  static
  {
    fixHelper.fixfunc(new int[]{1936, 1937});
  }

  LeaningVocabularyLVAdapter$3(LeaningVocabularyLVAdapter adapter)
  {
    this.this$0 = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    LeaningVocabularyLVAdapter.access$300(this$0).show();
    this$0.new ToGetSelectPlanTask((LeaningVocabularyLVAdapter$1) null).execute(String.valueOf(LeaningVocabularyLVAdapter.access$000(this$0)));
  }
}
