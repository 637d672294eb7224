// Stand-in for Umeng Share's com.umeng.socialize.UMAuthListener, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Told how a user-info request went. */
public interface UMAuthListener {
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
