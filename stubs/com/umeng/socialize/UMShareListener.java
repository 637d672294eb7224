// Stand-in for Umeng Share's com.umeng.socialize.UMShareListener, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Told how a {@link ShareAction} went; onResult means the content reached the system's share sheet. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
