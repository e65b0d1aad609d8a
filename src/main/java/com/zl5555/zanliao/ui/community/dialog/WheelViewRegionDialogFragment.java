/*
 * Shows a centered picker with a province wheel and a wheel of that province's child cities, and
 * reports the confirmed pair. setDataList supplies the province tree. onViewCreated builds the
 * adapters and selection callbacks, and onActivityCreated fills both wheels. The callbacks update
 * mProvincePosition and mCityPosition, updateCountryView reloads cities from the selected
 * province, and onClickEvent reads both indexes to choose the objects it passes on.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.NeatCenterDialogFragment;
import com.zl5555.zanliao.ui.community.model.RegionData;

import java.util.ArrayList;
import java.util.List;

public class WheelViewRegionDialogFragment extends NeatCenterDialogFragment {

    @Bind(R.id.id_wheel_province)
    WheelView mProvinceView;
    @Bind(R.id.id_wheel_city)
    WheelView mCityView;

    /**
     * Set either by setOnItemChangedListener or by onAttach, and whichever runs last wins.
     * onAttach only replaces it when the host implements the interface.
     */
    private OnItemChangedListener mOnItemChangedListener;

    private List<RegionData> mProvinceList;
    private List<RegionData> mCityList;
    private AreaWheelAdapter mProvinceAdapter;
    private AreaWheelAdapter mCityAdapter;
    private AreaWheelAdapter mAreaAdapter;

    private int mProvincePosition = 0;
    private int mCityPosition = 0;
    private int mAreaPosition = 0;

    public WheelViewRegionDialogFragment() {
        setDialogMarginWidth(40);
        setTouchOutsideCancel(true);
    }

    /**
     * Read in onActivityCreated, so it must be set before the dialog is shown. Each entry's
     * getChildren supplies the city wheel.
     */
    public void setDataList(List<RegionData> dataList) {
        mProvinceList = dataList;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        mOnItemChangedListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnItemChangedListener) {
            mOnItemChangedListener = (OnItemChangedListener) context;
        }
    }

    @OnClick(R.id.btn_wheelview_region_confirm)
    public void onClickEvent(View view) {
        if (mOnItemChangedListener != null ) {
            // Requires both lists to be loaded and both indexes in range. Each chosen object gets
            // its index stored through setPosition, and area is always passed as null.
            RegionData province = mProvinceList.get(mProvincePosition);
            province.setPosition(mProvincePosition);

            RegionData city = mCityList.get(mCityPosition);
            city.setPosition(mCityPosition);

            mOnItemChangedListener.onItemChanged(province, city, null);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_wheelview_region;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProvinceAdapter = new AreaWheelAdapter();
        mProvinceView.setAdapter(mProvinceAdapter);
        mProvinceView.setCyclic(false);

        mCityAdapter = new AreaWheelAdapter();
        mCityView.setAdapter(mCityAdapter);
        mCityView.setCyclic(false);

        mProvinceView.setOnItemSelectedListener(position -> {
            // A new province resets the city to index 0 before reloading. For example, city 5
            // would not fit a province with 3 children. Reselecting the same province does
            // nothing.
            if (mProvincePosition != position) {
                mProvincePosition = position;
                mCityPosition = 0;
                updateCountryView();
            }
        });

        mCityView.setOnItemSelectedListener(position -> {
            if (mCityPosition != (position)) {
                mCityPosition = position;
            }
        });
    }

    public interface OnItemChangedListener {
        void onItemChanged(RegionData province, RegionData city, RegionData area);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onViewCreated has built the adapters. Provinces load first because
        // updateCountryView reads the province at mProvincePosition.
        updateProvinceView();
        updateCountryView();
    }

    private void updateProvinceView() {
        mProvinceAdapter.setDataList(mProvinceList);
        mProvinceView.setCurrentItem(mProvincePosition);
    }

    private void updateCountryView() {
        // With no list or an out-of-range position, the city wheel and mCityList stay as they were
        // (mCityList starts null).
        if (mProvinceList != null && mProvinceList.size() > mProvincePosition) {
            mCityList = mProvinceList.get(mProvincePosition).getChildren();
            mCityAdapter.setDataList(mCityList);
            mCityView.setCurrentItem(mCityPosition);
        }
    }


    /**
     * Feeds a RegionData list to a WheelView, showing each entry's toString.
     */
    private class AreaWheelAdapter implements WheelAdapter {

        private List<RegionData> dataList = new ArrayList<>();

        public void setDataList(List<RegionData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getItemsCount() {
            // A null list reports one item, so the wheel shows a single blank row that getItem
            // returns as an empty string.
            return dataList == null ? 1 : dataList.size();
        }

        @Override
        public Object getItem(int index) {
            if (dataList == null)
                return "";
            if (index >= 0 && index < dataList.size())
                return dataList.get(index).toString();
            return "";
        }

        @Override
        public int indexOf(Object o) {
            // A null list gives index 0, which matches that single blank row.
            if (dataList == null) {
                return 0;
            } else {
                return dataList.indexOf(o);
            }
        }
    }
}
