/* Replaces wheelview's ArrayWheelAdapter for this build: the text items of a wx WheelView (its data comes from WheelView.setWheelData). */
package com.wx.wheelview.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    private List<T> data = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemsCount() {
        return data.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    @Override
    public int indexOf(Object o) {
        return data.indexOf(o);
    }
}
