/*
 * Downloads an APK from the URL in the start intent's data and installs it. onStartCommand hands
 * that URL to downloadAPK. downloadAPK deletes any file at Constants.SD_APK, enqueues a
 * DownloadManager request to that path, registers a DownloadCompleteReceiver for
 * ACTION_DOWNLOAD_COMPLETE and starts a thread on DownloadStatusRunnable, passing both this
 * service. checkDownloadStatus updates downloadfinish from the task's status, and installAPK hands
 * the file to the package installer.
 */
package com.evsavo.wordielts.Service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.ali.fixHelper;
import com.evsavo.wordielts.util.Constants;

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
     * Id returned by enqueue; checkDownloadStatus filters its query by it, so downloadAPK must run
     * before any status check.
     */
    Long mTaskId;
    private BroadcastReceiver receiver;
    /**
     * Set true once the task is STATUS_SUCCESSFUL or STATUS_FAILED; pending, running or paused
     * statuses set it false.
     */
    boolean downloadfinish =false;
    Thread thread;

    static {
        // Runs once when the class loads, before any method here can run.
        fixHelper.fixfunc(new int[]{672, 673, 674, 675, 676, 677});
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public DownloadApkService() {
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        downloadAPK(intent.getDataString());
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY;
    }

    private void checkDownloadStatus() {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(mTaskId));
        // moveToFirst is false when no row matches the id, for example after the download was
        // removed, and downloadfinish then keeps its previous value.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            downloadfinish = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;
        }
        c.close();
    }

    /**
     * Static entry point that lets code holding only the service instance run the private status
     * check.
     */
    static void checkDownloadStatus(DownloadApkService service) {
        service.checkDownloadStatus();
    }

    public void downloadAPK(String url) {
        // Deleting the old file first means the file at SD_APK after this download is the new one,
        // not a leftover.
        new File(Constants.SD_APK).delete();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(new File(Constants.SD_APK)));
        mTaskId = downloadManager.enqueue(request);
        receiver = new DownloadCompleteReceiver(this);
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        thread = new Thread(new DownloadStatusRunnable(this));
        thread.start();
    }

    protected void installAPK(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(FileProvider.getUriForFile(mContext, "com.evsavo.wordielts.provider", file), "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(install);
    }

}
