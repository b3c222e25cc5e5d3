/*
 * Builds the Volley request that sends one stored word-study record to the server. The constructor
 * passes method, URL and callbacks to StringRequest and keeps the word. getParams then turns that
 * word into the form fields that Volley encodes when it sends the request.
 */
package com.evsavo.wordielts.activity;

import com.ali.fixHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;

import java.util.HashMap;
import java.util.Map;

class ResendWordRequest extends StringRequest {

    final MainActivity activity;
    /**
     * Must be non-null by the time Volley calls getParams.
     */
    ReciteWordsActivity.Word mword;

    static {
        fixHelper.fixfunc(new int[]{7085, 7086});
    }

    /**
     * Arguments go straight to StringRequest; the word is only stored.
     */
    ResendWordRequest(MainActivity mainActivity,int method,String url,Response.Listener<String> listener,Response.ErrorListener errorListener, ReciteWordsActivity.Word word) {
        super(method,url,listener,errorListener);
        this.activity = mainActivity;
        this.mword = word;
    }

    /**
     * Volley sends this map as the body of POST and PUT requests only.
     */
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("word_id", mword.getWord_id());
        map.put("type_id", mword.getType_id());
        map.put("user_id", mword.getUser_id());
        map.put("num", mword.getNum());
        map.put("time", mword.getTime());
        // The four flags go through String.valueOf, so each is sent as its text form whatever its
        // type. The other fields are put exactly as their getters return them.
        map.put("is_new", String.valueOf(mword.getIs_new()));
        map.put("is_easy", String.valueOf(mword.getIs_easy()));
        map.put("is_collect", String.valueOf(mword.getIs_collect()));
        map.put("is_skilled", String.valueOf(mword.getIs_skilled()));
        map.put("user_plan_id", mword.getUser_plan_id());
        return map;
    }
}
