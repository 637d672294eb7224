// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize.bean;

/** The platforms a sign-in or share can name; toString() gives the name, e.g. "QQ", "WEIXIN". */
public enum SHARE_MEDIA {
    /**
     * Only QQ and WEIXIN exist in this stub; Umeng's SHARE_MEDIA names many more platforms, such
     * as SINA and QZONE.
     */
    QQ,
    WEIXIN
}
