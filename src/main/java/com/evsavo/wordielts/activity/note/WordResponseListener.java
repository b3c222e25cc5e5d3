/*
 * When the word-book POST succeeds, only logs the reply body under the activity's TAG; toEdit has
 * already called DelNotConnectWord for the word.
 */
package com.evsavo.wordielts.activity.note;

import android.util.Log;

import com.ali.fixHelper;
import com.android.volley.Response;

class WordResponseListener implements  Response.Listener<String>{
	ReciteWordsActivity activity;

	static {
		fixHelper.fixfunc(new int[]{4054, 4055, 4056});
	}

	WordResponseListener(ReciteWordsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(String s) {
		Log.i(ReciteWordsActivity.TAG, "updateWordBook: " + s);
	}
}
