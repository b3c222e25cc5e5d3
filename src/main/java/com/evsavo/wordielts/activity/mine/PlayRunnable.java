/*
 * WordActivity.onCreate posts this with a 500 ms delay; it replays a tap on the sound icon so the
 * word is spoken without the user tapping.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class PlayRunnable implements Runnable{

    static {
        fixHelper.fixfunc(new int[]{7574, 7575});
    }

    WordActivity activity;

    PlayRunnable(WordActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onClick(WordActivity.getImgSound(activity));
    }
}
