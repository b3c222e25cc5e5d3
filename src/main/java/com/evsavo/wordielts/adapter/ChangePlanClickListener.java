/*
 * Opens ChangePlanActivity for one of the user's plans: a click reads the plan at the stored
 * position and passes its picture, name, book number, new and review counts, the row's shown time
 * and its type id, with isChangeLearning set to true.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.mine.ChangePlanActivity;
import com.evsavo.wordielts.model.LexiconPlan;

/**
 * Keeps a row's time TextView and position from creation; if that view is recycled, both may
 * belong to another row.
 */
class ChangePlanClickListener
  implements View.OnClickListener
{
  MyPlansAdapter adapter;
  TextView mtextitemMyVocabularyTime;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{5402, 5403});
  }

  ChangePlanClickListener(MyPlansAdapter adapter, int position, TextView mtextitemMyVocabularyTime)
  {
    this.adapter = adapter;
    this.position = position;
    this.mtextitemMyVocabularyTime = mtextitemMyVocabularyTime;
  }

  @Override
  public void onClick(View view)
  {
    // The plan is read at click time from the adapter's current list; a position past its end
    // throws IndexOutOfBoundsException.
    LexiconPlan.PlanBean bean = adapter.mstrMyLeaningList.get(position);
    Context context = MyPlansAdapter.getContext(adapter);
    // The word counts go as strings, and strTakeTime is whatever the time view shows at click
    // time; type_id is parsed, so a non-numeric id throws NumberFormatException.
    context.startActivity(new Intent(context, ChangePlanActivity.class)
        .putExtra("picUrl", bean.getPicurl())
        .putExtra("bookName", bean.getName())
        .putExtra("book_num", bean.getBook_num())
        .putExtra("newWords", String.valueOf(bean.getNum_new()))
        .putExtra("strReview", String.valueOf(bean.getNum_review()))
        .putExtra("strTakeTime", mtextitemMyVocabularyTime.getText().toString())
        .putExtra("type_id", Integer.parseInt(bean.getType_id()))
        .putExtra("isChangeLearning", true));
  }
}
