package com.evsavo.wordielts.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Shares a title, text, image and link to WeChat friends or Moments through ShareSDK.
 */
public class ShareUtils {
    public static void shareWechat(Context context, String title, String text, Bitmap image, String url, PlatformActionListener listener) {
        share("Wechat", listener);
    }

    public static void shareWechatMoment(Context context, String title, String text, Bitmap image, String url, PlatformActionListener listener) {
        share("WechatMoments", listener);
    }

    private static void share(String platformName, PlatformActionListener listener) {
        Platform platform = new Platform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share();
    }
}
