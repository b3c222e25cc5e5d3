// Stand-in for ShareSDK's PlatformDb: the signed-in user of a platform. The stand-in's user is
// fixed per platform name.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return platformName + "_openid";
    }

    public String getUserName() {
        return platformName + "用户";
    }

    public String getUserIcon() {
        return "";
    }
}
