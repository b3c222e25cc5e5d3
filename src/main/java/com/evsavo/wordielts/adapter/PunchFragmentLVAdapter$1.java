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
  public void onClick(View view)
  {
    PunchFragmentLVAdapter.access$102(this$0, this$0.mclsssList.get(val$position).getUser_id());
    PunchFragmentLVAdapter.access$202(this$0, val$position);
    this$0.new ToGetCommendTask(this).execute(PunchFragmentLVAdapter.access$100(this$0));
  }
}
