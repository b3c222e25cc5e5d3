// Stand-in for ShareSDK's Platform (WeChat, Moments, QQ, QZone, Weibo). No SDK is reachable here:
// a share reports onComplete at once, and a sign-in (showUser) reports a user of that platform.
// ShareSDK.getPlatform hands platforms out.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    /** What the last share carried. */
    public ShareParams shared;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** What a share carries; the stand-in keeps it and reports onComplete. */
    public static class ShareParams {
        public String title, text, url;
        public Bitmap imageData;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public void share(ShareParams params) {
        shared = params;
        if (listener != null) {
            listener.onComplete(this, SHARE, new HashMap<String, Object>());
        }
    }

    public void showUser(String account) {
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<String, Object>();
            res.put("id", db.getUserId());
            res.put("nickname", db.getUserName());
            res.put("icon", db.getUserIcon());
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
