/*
 * Handles the result of loading the word book for NoteFragment: on what 1 it replays a click on
 * the start-study button so studying continues, and any other code shows a network-failure toast.
 */
package com.evsavo.wordielts.fragment;

import android.os.Handler;
import android.os.Message;

import android.widget.Toast;

import com.ali.fixHelper;

class StartStudyHandler extends Handler {
    NoteFragment outer;

    StartStudyHandler(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6877, 6878});
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // IS_SUCCESS：词库已入库，继续开始学习
            outer.onClick(NoteFragment.getStartStudyButton(outer));
        } else {
            Toast.makeText(outer.getActivity(), "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }
}
