package com.evsavo.wordielts.activity;

import com.ali.fixHelper;

class MainActivity$2 implements Runnable {
    /**
     * Activity given to the constructor; kept while this runnable is reachable.
     */
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7248, 7249});
    }

    MainActivity$2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public native void run();
}
