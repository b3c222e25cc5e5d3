/*
 * Polls the service's download status every half second on whatever thread runs it, until the
 * completion receiver sets downloadfinish.
 */
package com.evsavo.wordielts.Service;

import com.ali.fixHelper;

class DownloadStatusRunnable implements Runnable{

    /**
     * Service given to the constructor; final, so it is never swapped.
     */
    final DownloadApkService service;

    static {
        fixHelper.fixfunc(new int[]{2665, 2666});
    }

    DownloadStatusRunnable(DownloadApkService downloadApkService){
        this.service = downloadApkService;
    }

    public void run() {
        while (!service.downloadfinish) {
            DownloadApkService.checkDownloadStatus(service);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends polling at once, even if the download has not finished.
                return;
            }
        }
    }
}
