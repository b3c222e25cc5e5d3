/*
 * Runs on the main thread for ClockActivity's share callbacks: it closes the loading dialog, then
 * shows a toast for success (1), failure (2) or, for any other code, cancel.
 */
package com.evsavo.wordielts.activity.note;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ali.fixHelper;

class ClockHandler extends Handler {
    	ClockActivity activity;

    	static {
    		fixHelper.fixfunc(new int[]{7611, 7612});
    	}

    	ClockHandler(ClockActivity activity){
    		this.activity=activity;
    	}
    	public void handleMessage(Message msg) {
    		ClockActivity.getDialog(activity).close();
    		Toast.makeText(activity, msg.what == 1 ? "分享成功" : msg.what == 2 ? "分享失败" : "取消分享", Toast.LENGTH_SHORT).show();
    	}
    	
}
