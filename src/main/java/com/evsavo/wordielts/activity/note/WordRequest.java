package com.evsavo.wordielts.activity.note;

import com.ali.fixHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class WordRequest extends StringRequest{
	ReciteWordsActivity activity;
	ReciteWordsActivity.Word word;

	static {
		fixHelper.fixfunc(new int[]{4061, 4062});
	}

	/**
	 * Volley calls getParams on its network thread and only uses it for requests with a body such
	 * as POST, so with GET the word is not sent.
	 */
	WordRequest(ReciteWordsActivity activity, int method, String url,Response.Listener<String> listener, Response.ErrorListener errorListener,ReciteWordsActivity.Word word) {
		super(method, url, listener, errorListener);
		this.activity=activity;
		this.word=word;
	}

	@Override
	protected native Map<String, String> getParams() throws AuthFailureError;
}
