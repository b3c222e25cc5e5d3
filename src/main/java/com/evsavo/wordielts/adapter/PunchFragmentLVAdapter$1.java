package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps a row's holder and position from creation; once the holder is reused for another row they
 * may not match.
 */
class PunchFragmentLVAdapter$1
  implements View.OnClickListener
{
  PunchFragmentLVAdapter this$0;
  PunchFragmentLVAdapter.ViewHolder val$holder;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{3111, 3112});
  }

  PunchFragmentLVAdapter$1(PunchFragmentLVAdapter adapter, int position, PunchFragmentLVAdapter.ViewHolder holder)
  {
    this.this$0 = adapter;
    this.val$position = position;
    this.val$holder = holder;
  }

  @Override
  public native void onClick(View view);
}
