package com.evsavo.wordielts.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class NoteFragment$1 extends Handler {
    NoteFragment outer;

    /**
     * Implicit Handler() binds to the current thread's Looper. NoteFragment builds this in a field
     * initializer.
     */
    NoteFragment$1(NoteFragment fragment) {
        this.outer= fragment;
    }
    static {
        fixHelper.fixfunc(new int[]{6877, 6878});
    }

    @Override
    public native void handleMessage(Message msg);
}
