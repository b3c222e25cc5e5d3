/*
 * Pairs a Bitmap with an optional image path: the constructor sets only the bitmap, so mImagePath
 * stays null until setmImagePath is called or the public field is assigned directly.
 */
package com.evsavo.wordielts.model;

import android.graphics.Bitmap;

import com.ali.fixHelper;

public class ImagePic {
    public ImagePic(Bitmap mBitmap){
        this.mBitmap = mBitmap;
    }
    public String mImagePath;
    private Bitmap mBitmap;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{4191, 4192, 4193, 4194, 4195});
    }

    public void setmImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public String getmImagePath() {
        return mImagePath;
    }
}
