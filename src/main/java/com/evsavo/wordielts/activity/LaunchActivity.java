/*
 * Shows the splash screen, fetches link settings from the server, then routes the user. GetUrlTask
 * calls CommonApi.askLink off the main thread and stores url_path in the user_url preferences and
 * tobuy through SharedPreferencesUtil. Whatever the reply, it then posts a LaunchHandler message
 * 1500 ms later. startActivity(boolean) picks the guide for a new user, the main or thesaurus
 * screen for a saved login, or otherwise the welcome screen, then finishes the splash so Back does
 * not return to it.
 */
package com.evsavo.wordielts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * 启动欢迎页
 *
 */
public class LaunchActivity extends AppCompatActivity {

    private Context mContext;

    static {
        fixHelper.fixfunc(new int[]{5502, 5503, 5504});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        mContext = LaunchActivity.this;
        new GetUrlTask().execute();
    }

    /**
     * Lets the delay handler route once the splash has shown.
     */
    static void startActivity(LaunchActivity activity, boolean isNew) {
        activity.startActivity(isNew);
    }

    private void startActivity(boolean isNew) {
        Intent intent;
        if (isNew) {
            intent = new Intent(mContext, MyGuideActivity.class);
        } else if (SharedPreferencesUtil.getSavePassLogin(mContext) && SharedPreferencesUtil.getSaveUserId(mContext) != -1) {
            intent = new Intent(mContext, SharedPreferencesUtil.getSaveUserPlanId(mContext) == -1 ? ChooseThesaurusActivity.class : MainActivity.class);
        } else {
            intent = new Intent(mContext, WelcomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    private class GetUrlTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{4101, 4102, 4103, 4104, 4105, 4106});
        }

        private GetUrlTask() {

        }

        protected String doInBackground(String... params) {
            return CommonApi.askLink(mContext);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null && !"".equals(s)) {
                try {
                    JSONObject json = new JSONObject(s);
                    // commit writes synchronously, so the url is stored before the next screen can
                    // read it.
                    getSharedPreferences("user_url", MODE_PRIVATE).edit().putString("url_path", json.optString("url_path")).commit();
                    SharedPreferencesUtil.setTobuy(mContext, json.optString("tobuy"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after a failed or malformed reply too, so the splash still moves on without the
            // server data.
            new LaunchHandler(LaunchActivity.this).sendEmptyMessageDelayed(0, 1500);
        }
    }
}
