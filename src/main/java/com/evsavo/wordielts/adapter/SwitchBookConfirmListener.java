/*
 * Positive button of the switch-book dialog: it shows the adapter's dialog, then runs
 * ToGetSelectPlanTask with the type id stored by SwitchBookClickListener, turned back into a
 * string.
 */
package com.evsavo.wordielts.adapter;

import android.content.DialogInterface;

import com.ali.fixHelper;

class SwitchBookConfirmListener
  implements DialogInterface.OnClickListener
{
  LeaningVocabularyLVAdapter adapter;

  static
  {
    fixHelper.fixfunc(new int[]{1936, 1937});
  }

  SwitchBookConfirmListener(LeaningVocabularyLVAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    LeaningVocabularyLVAdapter.getDialog(adapter).show();
    adapter.new ToGetSelectPlanTask(null).execute(String.valueOf(LeaningVocabularyLVAdapter.getTypeId(adapter)));
  }
}
