package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Captures one row position at construction; if reused for another row it keeps the old position.
 */
class ClazzLearningSituationAdapter$1
  implements View.OnClickListener
{
  ClazzLearningSituationAdapter this$0;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{8707, 8708});
  }

  ClazzLearningSituationAdapter$1(ClazzLearningSituationAdapter adapter, int position)
  {
    this.this$0 = adapter;
    this.val$position = position;
  }

  @Override
  public native void onClick(View view);
}
