// Stand-in for Umeng Push's com.umeng.message.UTrack, written for this app (the real Umeng push
// SDK is not served by any Maven repository). Not the library's code: only the callback type the
// app passes to the alias calls of PushAgent.
package com.umeng.message;

public class UTrack {
    private UTrack() {
    }

    /** Told whether an alias call was accepted. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
