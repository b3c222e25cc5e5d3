/*
 * A Volley POST for one answer. getParams, which Volley calls when it builds the body, copies
 * every Word field into a form parameter: strings as they are and the four 0/1 flags as decimal
 * text, for example is_easy=1.
 */
package com.evsavo.wordielts.activity.note;

import com.ali.fixHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WordRequest extends StringRequest{
	ReciteWordsActivity activity;
	ReciteWordsActivity.Word word;

	static {
		fixHelper.fixfunc(new int[]{4061, 4062});
	}

	WordRequest(ReciteWordsActivity activity, int method, String url,Response.Listener<String> listener, Response.ErrorListener errorListener,ReciteWordsActivity.Word word) {
		super(method, url, listener, errorListener);
		this.activity=activity;
		this.word=word;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		// The keys are the form field names the word-book URL receives, and num is the count that
		// initView raises each time the word is shown.
		params.put("word_id", word.getWord_id());
		params.put("type_id", word.getType_id());
		params.put("user_id", word.getUser_id());
		params.put("num", word.getNum());
		params.put("time", word.getTime());
		params.put("is_new", String.valueOf(word.getIs_new()));
		params.put("is_easy", String.valueOf(word.getIs_easy()));
		params.put("is_collect", String.valueOf(word.getIs_collect()));
		params.put("is_skilled", String.valueOf(word.getIs_skilled()));
		params.put("user_plan_id", word.getUser_plan_id());
		return params;
	}
}
