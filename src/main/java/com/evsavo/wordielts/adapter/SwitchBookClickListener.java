/*
 * Row click in LeaningVocabularyLVAdapter: it parses the row's type_id into an int, stores it on
 * the adapter, then opens the adapter's dialog.
 */
package com.evsavo.wordielts.adapter;

import android.view.View;

import com.ali.fixHelper;

class SwitchBookClickListener
  implements View.OnClickListener
{
  LeaningVocabularyLVAdapter adapter;
  int position;

  static
  {
    fixHelper.fixfunc(new int[]{1788, 1789});
  }

  SwitchBookClickListener(LeaningVocabularyLVAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // Integer.parseInt throws NumberFormatException when type_id is not a plain integer string.
    LeaningVocabularyLVAdapter.setTypeId(adapter, Integer.parseInt(adapter.mstrMyLeaningList.get(position).getType_id()));
    LeaningVocabularyLVAdapter.dialog(adapter);
  }
}
