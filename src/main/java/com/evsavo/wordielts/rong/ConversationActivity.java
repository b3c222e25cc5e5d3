/*
 * Opens a conversation screen from an intent that carries a URI. It reads the target id and the
 * title from the URI's query, shows the title, then fetches the learning data for that target off
 * the main thread. The returned JSON is parsed with Gson and fed to a grid of member pictures and
 * a list with one row per member. The back arrow closes the screen through a separate click
 * listener.
 */
package com.evsavo.wordielts.rong;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.adapter.ClazzLearningSituationAdapter;
import com.evsavo.wordielts.adapter.ClazzStudentsPicGVAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.LearningSituation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends AppCompatActivity {
    private String TAG = ConversationActivity.class.getSimpleName();

    private String mTargetId;

    TextView title;
    ImageView toback;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because the background task needs a Context for both the API call and
        // its toasts.
        mContext= ConversationActivity.this;
        setContentView(R.layout.conversation);
        title= (TextView) findViewById(R.id.titles_tv);
        toback= (ImageView) findViewById(R.id.titles_iv);
        toback.setOnClickListener(new ConversationActivityClickListener(ConversationActivity.this));
        // Must run after title is found, because it writes into that view, and before the task
        // starts, because doInBackground reads mTargetId.
        getIntentDate(getIntent());
        new GetLearningSituationTask().execute();
    }

    /**
     * The class's learning situation: the members' avatars in the grid and a row each in the list.
     */
    private class GetLearningSituationTask extends AsyncTask<String, Integer, String> {
        protected String doInBackground(String... params) {
            return CommonApi.learningSituation(mContext, mTargetId);
        }

        @Override
        protected void onPostExecute(String s) {
            // Null or empty text means the request returned nothing; the user sees a
            // network-failure toast and the views get no adapters.
            if (s == null || s.equals("")) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            LearningSituation situation = new Gson().fromJson(s, LearningSituation.class);
            // A parsed reply whose flag is false shows the server's message instead of filling the
            // views.
            if (!situation.isFlag()) {
                Toast.makeText(mContext, situation.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            List<Object> pics = new ArrayList<>();
            for (LearningSituation.ClassBean bean : situation.getClassX()) {
                pics.add(bean.getPicurl());
            }
            // one row of the grid's six columns (conversation.xml)
            ((GridView) findViewById(R.id.mgvStudentsPic)).setAdapter(new ClazzStudentsPicGVAdapter(pics, mContext, 6));
            ((ListView) findViewById(R.id.mlvLearningSituation)).setAdapter(new ClazzLearningSituationAdapter(situation.getClassX(), mContext));
        }
    }


    /**
     * 展示如何从 Intent 中得到 融云会话页面传递的 Uri
     */
    private void getIntentDate(Intent intent) {

        // Assumes the intent carries a data URI; if the targetId parameter is missing, mTargetId
        // stays null and is passed on to the API call as null.
        mTargetId = intent.getData().getQueryParameter("targetId");
        String title = intent.getData().getQueryParameter("title");
        //设置标题
        this.title.setText(title);

    }



}
