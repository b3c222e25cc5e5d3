/*
 * Handles share outcome messages by their what code: it first closes the fragment's dialog, then
 * shows a short toast.
 */
package com.evsavo.wordielts.fragment.find;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;

class ShareResultHandler extends Handler {
    PunchListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1256, 1257});
    }

    ShareResultHandler(PunchListFragment outer) {
        this.fragment = outer;
    }

    public void handleMessage(Message msg) {
        PunchListFragment.getDialog(fragment).close();
        // 1 shows share succeeded, 2 share failed, and any other code (such as 3) share cancelled.
        Toast.makeText(PunchListFragment.getContext(fragment), msg.what == 1 ? "分享成功" : msg.what == 2 ? "分享失败" : "取消分享", Toast.LENGTH_SHORT).show();
    }
}
