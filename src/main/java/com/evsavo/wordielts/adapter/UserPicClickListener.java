/*
 * Opens StudyCountActivity for the user whose picture was tapped, reading the user id from the tag
 * on the clicked view.
 */
package com.evsavo.wordielts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;

/**
 * Keeps only the adapter, so it acts on adapter state rather than on one row.
 */
class UserPicClickListener
  implements View.OnClickListener
{
  PunchFragmentLVAdapter adapter;

  static
  {
    fixHelper.fixfunc(new int[]{3031, 3032});
  }

  UserPicClickListener(PunchFragmentLVAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Context context = PunchFragmentLVAdapter.getContext(adapter);
    // The tag under R.id.LVitemPicimg must be a String of digits; a missing tag or other text
    // throws NumberFormatException, and a non-String tag throws ClassCastException.
    context.startActivity(new Intent(context, StudyCountActivity.class).putExtra(StudyCountActivity.UserId, Integer.parseInt((String) view.getTag(R.id.LVitemPicimg))));
  }
}
