/*
 * ToPlayTask registers this just before playback starts; when the clip ends it halts the speaker
 * animation that ToPlayTask.onPreExecute started.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener{

    static {
        fixHelper.fixfunc(new int[]{7576, 7577});
    }

    WordActivity activity;

    PlaybackCompletionListener(WordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mp) {
        // Stopping alone would leave the animation on whatever frame it had reached, hence the
        // reset below.
        WordActivity.getAnim(activity).stop();
        WordActivity.getAnim(activity).selectDrawable(0); // the resting frame
    }
}
