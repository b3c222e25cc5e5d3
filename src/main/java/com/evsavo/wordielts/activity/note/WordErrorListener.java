/*
 * When the word-book POST fails, passes the answer to DBUtil.InsertNotConnectWord with is_skilled
 * == 1 as a boolean; a ParseException is only printed. toEdit sets the word field after
 * construction and before queueing.
 */
package com.evsavo.wordielts.activity.note;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;

class WordErrorListener implements Response.ErrorListener {
	ReciteWordsActivity activity;
	ReciteWordsActivity.Word word;

	static {
		fixHelper.fixfunc(new int[]{4097, 4098});
	}

	WordErrorListener(ReciteWordsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		try {
			ReciteWordsActivity.getDbUtil(activity).InsertNotConnectWord(word, word.getIs_skilled() == 1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
