// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.contrarywind.listener;

/** Told the index a WheelView stopped on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
