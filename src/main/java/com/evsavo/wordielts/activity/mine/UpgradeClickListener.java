package com.evsavo.wordielts.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.evsavo.wordielts.Service.DownloadApkService;
import com.evsavo.wordielts.custom.FullScreenDialog;

/**
 * Upgrade button of the download dialog. The URL is always set when this button is shown, because
 * the dialog offers it only after a check returned one.
 */
class UpgradeClickListener implements View.OnClickListener {
    AboutUsActivity activity;
    FullScreenDialog dialog;

    UpgradeClickListener(AboutUsActivity activity, FullScreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(AboutUsActivity.getUrl(activity));
        intent.setData(uri);
        // On API 23 and later without write-storage permission, the button only requests the
        // permission with request code 2 and does not start the download. The dialog closes in both
        // branches.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            intent.setClass(activity, DownloadApkService.class);
            activity.startService(intent);
        }

        this.dialog.cancel();
    }
}
