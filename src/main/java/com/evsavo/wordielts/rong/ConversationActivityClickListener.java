/*
 * Handles clicks for ConversationActivity: a click on the title-bar image closes the activity, and
 * clicks from views with any other id are ignored.
 */
package com.evsavo.wordielts.rong;

import android.view.View;

import com.evsavo.wordielts.R;

class ConversationActivityClickListener implements View.OnClickListener {
    ConversationActivity activity;
    ConversationActivityClickListener(ConversationActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titles_iv:
                activity.finish();
                break;
        }
    }
}
