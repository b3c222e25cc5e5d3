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
  public void onClick(View view)
  {
    TextBook.TextbookBean bean = this$0.mTextBookList.get(val$position);
    if (TextBooksLVAdapter.access$000(this$0).contains(bean.getId())) {
      Toast.makeText(this$0.mContext, "该词书已在学习中", Toast.LENGTH_SHORT).show();
      return;
    }
    this$0.mContext.startActivity(new Intent(this$0.mContext, MakePlanActivity.class)
        .putExtra(MakePlanActivity.From, ((Activity) this$0.mContext).getCallingActivity() != null)
        .putExtra(MakePlanActivity.BookBean, bean)
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
  }
}
