// Stand-in for Android-PickerView's com.contrarywind.adapter.WheelAdapter, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
