package com.evsavo.wordielts.activity;

import com.ali.fixHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;

import java.util.Map;

class MainActivity$5 extends StringRequest {

    final MainActivity activity;
    ReciteWordsActivity.Word mword;

    static {
        fixHelper.fixfunc(new int[]{7085, 7086});
    }

    /**
     * Arguments go straight to StringRequest; the word is only stored.
     */
    MainActivity$5(MainActivity mainActivity,int method,String url,Response.Listener<String> listener,Response.ErrorListener errorListener, ReciteWordsActivity.Word word) {
        super(method,url,listener,errorListener);
        this.activity = mainActivity;
        this.mword = word;
    }

    /**
     * Volley sends this map as the body of POST and PUT requests only.
     */
    protected native Map<String, String> getParams() throws AuthFailureError;
}
