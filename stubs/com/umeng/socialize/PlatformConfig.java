// Stand-in for Umeng Share's com.umeng.socialize.PlatformConfig, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize;

/** Keeps the app ids and secrets the app registers for each platform; nothing reads them remotely. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String qqId;
    private static String qqKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }

    public static String getWeixinId() {
        return weixinId;
    }

    public static String getWeixinSecret() {
        return weixinSecret;
    }

    public static String getQQId() {
        return qqId;
    }

    public static String getQQKey() {
        return qqKey;
    }
}
