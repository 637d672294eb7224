// Stand-in for Android-PickerView's com.bigkoo.pickerview.adapter.NumericWheelAdapter, written for this app (Android-PickerView is not
// served by any Maven repository). Not the library's code.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** Wheel items minValue..maxValue (inclusive), as Integers. */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Object item) {
        try {
            return (Integer) item - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
