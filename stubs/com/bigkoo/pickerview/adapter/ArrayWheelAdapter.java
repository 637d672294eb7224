// Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.ArrayWheelAdapter, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Wheel items taken from a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside the list throws here, unlike the library's adapter, which gives an
        // empty string for it.
        return items.get(index);
    }
}
