/*
 * When the MediaPlayer finishes a sound, stops SearchActivity's frame animation and switches it
 * back to frame 0, so it does not stay on the frame it reached.
 */
package com.evsavo.wordielts.activity.find;

import android.media.MediaPlayer;

import com.ali.fixHelper;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
   SearchActivity searchActivity;

   static {
      fixHelper.fixfunc(new int[]{1514, 1515});
   }

   SoundCompletionListener(SearchActivity activity) {
      this.searchActivity = activity;
   }

   @Override
   public void onCompletion(MediaPlayer mediaPlayer) {
      SearchActivity.getAnim(searchActivity).stop();
      SearchActivity.getAnim(searchActivity).selectDrawable(0); // the resting frame
   }
}
