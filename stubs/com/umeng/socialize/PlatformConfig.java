// Stand-in for Umeng Share's com.umeng.socialize.PlatformConfig, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize;

/** Takes the app ids and secrets the app registers for each platform; no platform is reached, so nothing keeps them. */
public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
