package com.evsavo.wordielts.fragment.find;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment so the click can reach its state.
 */
class PunchListFragment$5 implements View.OnClickListener {
    PunchListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1186, 1187});
    }

    PunchListFragment$5(PunchListFragment outer) {
        this.this$0 = outer;
    }

    public native void onClick(View v);
}
