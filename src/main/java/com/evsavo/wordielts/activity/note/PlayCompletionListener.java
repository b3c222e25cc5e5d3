/*
 * When the word's sound finishes, stops ReciteWordsActivity's speaker animation and shows its
 * first frame again, the same reset ToPlayTask does when loading fails.
 */
package com.evsavo.wordielts.activity.note;

import android.media.MediaPlayer;

import com.ali.fixHelper;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    	ReciteWordsActivity activity;

    	static {
    		fixHelper.fixfunc(new int[]{3944, 3945});
    	}

    	PlayCompletionListener(ReciteWordsActivity activity){
    		this.activity=activity;
    	}

    	@Override
    	public void onCompletion(MediaPlayer mp) {
    		ReciteWordsActivity.getAnim(activity).stop();
    		ReciteWordsActivity.getAnim(activity).selectDrawable(0); // the resting frame
    	}
    }
