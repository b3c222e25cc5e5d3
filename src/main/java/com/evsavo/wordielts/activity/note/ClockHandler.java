package com.evsavo.wordielts.activity.note;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Keeps a strong reference to the activity, so queued messages keep it alive.
 */
class ClockHandler extends Handler {
    	ClockActivity activity;

    	static {
    		fixHelper.fixfunc(new int[]{7611, 7612});
    	}

    	ClockHandler(ClockActivity activity){
    		this.activity=activity;
    	}
    	public native void handleMessage(Message msg);
    	
}
