/*
 * The two public methods differ only in the ShareSDK platform name they pass to one helper, Wechat
 * or WechatMoments. The helper fills a ShareParams with the title, text, bitmap and link, attaches
 * the caller's listener and starts the share, so the outcome reaches the caller only through that
 * listener.
 */
package com.evsavo.wordielts.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a title, text, image and link to WeChat friends or Moments through ShareSDK.
 */
public class ShareUtils {
    public static void shareWechat(Context context, String title, String text, Bitmap image, String url, PlatformActionListener listener) {
        share("Wechat", title, text, image, url, listener);
    }

    public static void shareWechatMoment(Context context, String title, String text, Bitmap image, String url, PlatformActionListener listener) {
        share("WechatMoments", title, text, image, url, listener);
    }

    private static void share(String platformName, String title, String text, Bitmap image, String url, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageData(image);
        params.setUrl(url);
        // The listener is attached before share is called so that the platform's callbacks go to
        // this caller.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
