/*
 * Finishes an APK download for DownloadApkService. On the system's download-complete broadcast it
 * checks that the download is the service's own, then ends status polling, detaches itself,
 * installs the file and stops the service.
 */
package com.evsavo.wordielts.Service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.evsavo.wordielts.util.Constants;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Service passed to the constructor; final, so every broadcast handled by this receiver
     * reaches that same service.
     */
    final DownloadApkService service;

    static {
        fixHelper.fixfunc(new int[]{2694, 2695});
    }

    DownloadCompleteReceiver(DownloadApkService downloadApkService){
        this.service = downloadApkService;
    }

    public void onReceive(Context context, Intent intent) {
        // Broadcasts for any other download are ignored, and a broadcast with no id reads as -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != service.mTaskId) return;
        // Setting this flag ends the loop in DownloadStatusRunnable.
        service.downloadfinish = true;
        service.unregisterReceiver(this);
        service.installAPK(new File(Constants.SD_APK));
        service.stopSelf();
    }
}
