package com.evsavo.wordielts.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders on external storage. Runs during Constants class init, so needs no Context.
 */
public class Tools {
    /**
     * The app's root folder on external storage, created if missing.
     */
    public static String getRoot(String name) {
        return GetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + name);
    }

    /**
     * Creates the folder if missing and returns its path.
     */
    public static String GetFolder(String path) {
        new File(path).mkdirs();
        return path;
    }
}
