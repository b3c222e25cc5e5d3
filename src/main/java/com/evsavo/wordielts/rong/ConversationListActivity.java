/*
 * An activity built on BaseActivity whose onCreate only calls the base class, so it sets no layout
 * or views of its own.
 */
package com.evsavo.wordielts.rong;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.evsavo.wordielts.activity.BaseActivity;

public class ConversationListActivity extends BaseActivity {

    Context mContext;
    ImageView toback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
