/*
 * Click handler that cancels the fragment's share popup dialog, fetched through
 * PunchListFragment.getPopupDialog on the fragment kept at construction.
 */
package com.evsavo.wordielts.fragment.find;

import android.view.View;

import com.ali.fixHelper;

class ShareCancelListener implements View.OnClickListener {
    PunchListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1234, 1235});
    }

    ShareCancelListener(PunchListFragment outer) {
        this.fragment = outer;
    }

    public void onClick(View v) {
        PunchListFragment.getPopupDialog(fragment).cancel();
    }
}
