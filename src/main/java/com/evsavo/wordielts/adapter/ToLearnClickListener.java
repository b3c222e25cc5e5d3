/*
 * Starts a plan for one text book unless the user already learns it: a click looks up the book at
 * the stored position, stops with a toast if its id is among the adapter's ids, and otherwise
 * opens MakePlanActivity with the book.
 */
package com.evsavo.wordielts.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.MakePlanActivity;
import com.evsavo.wordielts.model.TextBook;

/**
 * Row click listener; the position is captured at creation, so each row needs its own instance.
 */
class ToLearnClickListener
  implements View.OnClickListener
{
  TextBooksLVAdapter adapter;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{4296, 4297});
  }

  ToLearnClickListener(TextBooksLVAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    TextBook.TextbookBean bean = adapter.mTextBookList.get(position);
    // A book already among the ids only gets a short toast saying it is being learned, and no
    // screen opens.
    if (TextBooksLVAdapter.getIds(adapter).contains(bean.getId())) {
      Toast.makeText(adapter.mContext, "该词书已在学习中", Toast.LENGTH_SHORT).show();
      return;
    }
    // getCallingActivity is non-null only when this activity was started for a result, and From
    // carries that to MakePlanActivity; mContext must be an Activity or the cast throws
    // ClassCastException. FORWARD_RESULT passes MakePlanActivity's result on to that caller.
    adapter.mContext.startActivity(new Intent(adapter.mContext, MakePlanActivity.class)
        .putExtra(MakePlanActivity.From, ((Activity) adapter.mContext).getCallingActivity() != null)
        .putExtra(MakePlanActivity.BookBean, bean)
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
  }
}
