// Stand-in for Umeng Push's com.umeng.message.IUmengRegisterCallback, written for this app
// (the real Umeng push SDK is not served by any Maven repository). Not the library's code.
package com.umeng.message;

/** Told the outcome of {@link PushAgent#register}. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDescription);
}
