/* Replaces Android-PickerView's WheelAdapter for this build: the items of a WheelView. */
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
