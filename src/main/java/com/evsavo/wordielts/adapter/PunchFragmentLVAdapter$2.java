package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps only the adapter, so it acts on adapter state rather than on one row.
 */
class PunchFragmentLVAdapter$2
  implements View.OnClickListener
{
  PunchFragmentLVAdapter this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3031, 3032});
  }

  PunchFragmentLVAdapter$2(PunchFragmentLVAdapter adapter)
  {
    this.this$0 = adapter;
  }

  @Override
  public native void onClick(View view);
}
