// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectChangeListener, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Handed the date the wheels show each time one of them stops on a new item. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
