/*
 * Shows short toasts through one shared Toast that is created on first use and afterwards only has
 * its text replaced, so rapid messages update a single toast instead of queuing several; empty or
 * null text is ignored.
 */
package com.elneza.lovers.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.elneza.lovers.application.LoversApplication;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(LoversApplication.getContext(), text, Toast.LENGTH_SHORT);
                toast.setText(text);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void showToastOnMainThread(final String text) {
        // Posting to the main looper lets background threads call this, since showToast has to run
        // on a thread with a Looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        });
    }
}
