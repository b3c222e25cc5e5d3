package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener; the position is captured at creation, so each row needs its own instance.
 */
class TextBooksLVAdapter$1
  implements View.OnClickListener
{
  TextBooksLVAdapter this$0;
  int val$position;

  static
  {
    fixHelper.fixfunc(new int[]{4296, 4297});
  }

  TextBooksLVAdapter$1(TextBooksLVAdapter adapter, int position)
  {
    this.this$0 = adapter;
    this.val$position = position;
  }

  @Override
  public native void onClick(View view);
}
