package com.evsavo.wordielts.Service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;

import java.io.File;

/**
 * 去下载最新的版本并且安装应用
 *
 *
 */

public class DownloadApkService extends Service {

    DownloadManager downloadManager;
    Context mContext;
    /**
     * Boxed Long, so it is null until a task id is stored.
     */
    Long mTaskId;
    private BroadcastReceiver receiver;
    boolean downloadfinish =false;
    Thread thread;

    static {
        // Runs once when the class loads, before any native method here can run.
        fixHelper.fixfunc(new int[]{672, 673, 674, 675, 676, 677});
    }

    @Override
    public native IBinder onBind(Intent intent);

    public DownloadApkService() {
    }



    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    private native void checkDownloadStatus();

    public native void downloadAPK(String x);

    protected native void installAPK(File file);

}
