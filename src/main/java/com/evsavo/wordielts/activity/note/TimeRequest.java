/*
 * A Volley POST for study time. When Volley builds the body it calls getParams, which sends the
 * saved user id, today's date from DateUtils.getTime() and the time value set at construction.
 */
package com.evsavo.wordielts.activity.note;

import com.ali.fixHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

class TimeRequest extends StringRequest {
		long thisTime;
		ReciteWordsActivity activity;

		static {
			fixHelper.fixfunc(new int[]{4076, 4077});
		}

		TimeRequest(ReciteWordsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, long thisTime) {
			super(method, url, listener, errorListener);
			this.activity=activity;
			this.thisTime=thisTime;
		}

		@Override
		protected Map<String, String> getParams() throws AuthFailureError {
			Map<String, String> params = new HashMap<>();
			params.put("user_id", String.valueOf(SharedPreferencesUtil.getSaveUserId(activity)));
			params.put("date", DateUtils.getTime());
			// The value is sent as given; toKeepTime passes in what DBUtil.selectTimeKeepAndSubmit
			// returns.
			params.put("time", String.valueOf(thisTime));
			return params;
		}
	}
