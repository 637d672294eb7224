// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Handed the chosen date when the picker is confirmed; v is the view that asked for the picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
