package com.evsavo.wordielts.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;

/**
 * 启动欢迎页
 *
 */
public class LaunchActivity extends AppCompatActivity {

    private Context mContext;

    static {
        fixHelper.fixfunc(new int[]{5502, 5503, 5504});
    }

    /**
     * Extends AppCompatActivity directly, so BaseActivity.onCreate is not part of this screen's
     * startup.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void startActivity(boolean isNew);

    /**
     * Private inner task; it keeps this activity referenced while it exists.
     */
    private class GetUrlTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{4101, 4102, 4103, 4104, 4105, 4106});
        }

        private GetUrlTask() {

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }
}
