// Stand-in for Umeng Push's com.umeng.message.UmengNotificationClickHandler, written for this app
// (the real Umeng push SDK is not served by any Maven repository). Not the library's code.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Runs when a push notification is tapped. {@link #handleMessage} hands a message whose after_open
 * is go_custom to dealWithCustomAction, which the app overrides; the app sends no other kind.
 */
public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        // Other after_open values are ignored; the real handler also opens the app, a url or an
        // activity for them.
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        }
    }

    /** Does nothing by default; the app overrides it for go_custom messages. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
