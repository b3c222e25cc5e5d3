/*
 * Click listener for one row of PunchFragmentLVAdapter: it stores the row's user id and position
 * on the adapter, then starts a ToGetCommendTask for that user.
 */
package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

class CommendClickListener
  implements View.OnClickListener
{
  PunchFragmentLVAdapter adapter;
  PunchFragmentLVAdapter.ViewHolder holder;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{3111, 3112});
  }

  CommendClickListener(PunchFragmentLVAdapter adapter, int position, PunchFragmentLVAdapter.ViewHolder holder)
  {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    PunchFragmentLVAdapter.setToUserId(adapter, adapter.mclsssList.get(position).getUser_id());
    PunchFragmentLVAdapter.setToIndex(adapter, position);
    // The task argument is read back from the adapter, so it relies on setToUserId above having
    // run first.
    adapter.new ToGetCommendTask(this).execute(PunchFragmentLVAdapter.getToUserId(adapter));
  }
}
