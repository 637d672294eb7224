// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the picker's custom layout once it is inflated, to find and wire its views. */
public interface CustomListener {
    void customLayout(View v);
}
