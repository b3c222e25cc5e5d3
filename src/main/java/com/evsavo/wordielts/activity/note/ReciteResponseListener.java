/*
 * When the timekeeping POST succeeds, clears the timekeep table through the activity's DBUtil;
 * ReciteErrorListener leaves the rows in place instead.
 */
package com.evsavo.wordielts.activity.note;

import com.ali.fixHelper;
import com.android.volley.Response;

class ReciteResponseListener implements Response.Listener<String>{
	ReciteWordsActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3934, 3935, 3936});
	}

	ReciteResponseListener(ReciteWordsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(String s) {
		ReciteWordsActivity.getDbUtil(activity).DeleteTimeKeep();
	}
} // 请求成功时
