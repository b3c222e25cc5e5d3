package com.evsavo.wordielts.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

class DownloadApkService$2 extends BroadcastReceiver {

    /**
     * Service passed to the constructor; final, so every broadcast handled by this receiver
     * reaches that same service.
     */
    final DownloadApkService service;

    static {
        fixHelper.fixfunc(new int[]{2694, 2695});
    }

    DownloadApkService$2(DownloadApkService downloadApkService){
        this.service = downloadApkService;
    }

    public native void onReceive(Context context, Intent intent);
}
