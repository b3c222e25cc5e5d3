/*
 * Handler bound to AboutUsActivity whose handleMessage does nothing with any message.
 */
package com.evsavo.wordielts.activity.mine;

import android.os.Handler;
import android.os.Message;

class AboutUsHandler extends Handler {
    AboutUsActivity activity;

    AboutUsHandler(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
