/*
 * Opens StudyCountActivity for one class: a click reads the class entry at the stored position and
 * passes the whole bean as an extra.
 */
package com.evsavo.wordielts.adapter;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.model.LearningSituation;

/**
 * Captures one row position at construction; if reused for another row it keeps the old position.
 */
class SituationClickListener
  implements View.OnClickListener
{
  ClazzLearningSituationAdapter adapter;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{8707, 8708});
  }

  SituationClickListener(ClazzLearningSituationAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // The cast assumes the list holds ClassBean entries; any other element type throws
    // ClassCastException.
    LearningSituation.ClassBean bean = (LearningSituation.ClassBean) ClazzLearningSituationAdapter.getLearningSituationList(adapter).get(position);
    // putExtra with an object needs the bean to be Serializable or Parcelable.
    ClazzLearningSituationAdapter.getContext(adapter).startActivity(new Intent(ClazzLearningSituationAdapter.getContext(adapter), StudyCountActivity.class)
        .putExtra(StudyCountActivity.LearningSituationClassBean, bean));
  }
}
