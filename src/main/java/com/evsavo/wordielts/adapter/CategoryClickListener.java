/*
 * Opens the text-book list for one category: a click looks up the category at the stored position
 * and starts TextBooksActivity with its name as the title and its id.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.TextBooksActivity;
import com.evsavo.wordielts.model.LessonCategory;

/**
 * Row click listener; the position is fixed at creation, so each row needs its own instance.
 */
class CategoryClickListener
  implements View.OnClickListener
{
  LessonCategoryLVAdapter adapter;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{203, 204});
  }

  CategoryClickListener(LessonCategoryLVAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    Context context = LessonCategoryLVAdapter.getContext(adapter);
    // The list is read at click time, so the current data is used; if it has shrunk below
    // position, get throws IndexOutOfBoundsException.
    LessonCategory.CategoryBean bean = LessonCategoryLVAdapter.getLessonCategory(adapter).getCategory().get(position);
    // FLAG_ACTIVITY_FORWARD_RESULT sends any result TextBooksActivity sets back to whoever started
    // the current activity for a result, not to the current one.
    context.startActivity(new Intent(context, TextBooksActivity.class)
        .putExtra(TextBooksActivity.Title, bean.getName())
        .putExtra(TextBooksActivity.Category_id, bean.getId())
        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
  }
}
