package com.evsavo.wordielts.fragment.find;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment so the click can reach its state.
 */
class PunchListFragment$3 implements View.OnClickListener {
    PunchListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1190, 1191});
    }

    PunchListFragment$3(PunchListFragment outer) {
        this.this$0 = outer;
    }

    public native void onClick(View v);
}
