/*
 * Confirm button of AboutUsActivity's FullScreenDialog: when the ApkComment holds a non-empty
 * urlStr it opens that address with an ACTION_VIEW intent, and in every case it then cancels the
 * dialog.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evsavo.wordielts.custom.FullScreenDialog;
import com.evsavo.wordielts.model.ApkComment;

class CommentConfirmListener implements View.OnClickListener {
    AboutUsActivity activity;
    FullScreenDialog dialog;
    ApkComment path;

    CommentConfirmListener(AboutUsActivity activity, ApkComment path, FullScreenDialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With an empty urlStr no intent is sent, so the click only closes the dialog.
        if(!this.path.urlStr.equals("")) {
            // 版本升级，跳转应用市场
            Uri uri = Uri.parse(this.path.urlStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // startActivity throws when no installed app can handle the address; the catch turns
            // that into a toast, and the dialog below still closes.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "糟糕~没有找到可以跳转的应用市场", Toast.LENGTH_SHORT).show();
            }
        }

        this.dialog.cancel();
    }
}
