package com.evsavo.wordielts.rong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavo.wordielts.R;

public class ConversationActivity extends AppCompatActivity {
    private String TAG = ConversationActivity.class.getSimpleName();

    private String mTargetId;

    TextView title;
    ImageView toback;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext= ConversationActivity.this;
        // The layout must be set before the views are looked up, and title must be found before
        // getIntentDate writes to it.
        setContentView(R.layout.conversation);
        title= (TextView) findViewById(R.id.titles_tv);
        toback= (ImageView) findViewById(R.id.titles_iv);
        toback.setOnClickListener(new ConversationActivityClickListener(ConversationActivity.this));
        getIntentDate(getIntent());
    }


    /**
     * 展示如何从 Intent 中得到 融云会话页面传递的 Uri
     */
    private void getIntentDate(Intent intent) {

        // Needs a data Uri on the Intent, or getData returns null and this throws. The local title
        // shadows the field, hence this.title.
        mTargetId = intent.getData().getQueryParameter("targetId");
        String title = intent.getData().getQueryParameter("title");
        //设置标题
        this.title.setText(title);

    }



}
