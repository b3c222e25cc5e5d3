/*
 * Negative button of LeaningVocabularyLVAdapter's switch-book dialog: it only dismisses the dialog
 * and leaves the stored type id untouched.
 */
package com.evsavo.wordielts.adapter;

import android.content.DialogInterface;

import com.ali.fixHelper;

class SwitchBookCancelListener
  implements DialogInterface.OnClickListener
{
  LeaningVocabularyLVAdapter adapter;

  static
  {
    fixHelper.fixfunc(new int[]{1922, 1923});
  }

  SwitchBookCancelListener(LeaningVocabularyLVAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
