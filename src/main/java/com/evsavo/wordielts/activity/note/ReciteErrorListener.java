package com.evsavo.wordielts.activity.note;

import android.util.Log;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley calls this instead of the success listener when the request fails, also on the main
 * thread.
 */
class ReciteErrorListener implements  Response.ErrorListener {
	ReciteWordsActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3917, 3918});
	}

	ReciteErrorListener(ReciteWordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// the time stays in the timekeep table until a later submit
		Log.e(ReciteWordsActivity.TAG, "timekeeping: " + volleyError);
	}
}// 请求失败
