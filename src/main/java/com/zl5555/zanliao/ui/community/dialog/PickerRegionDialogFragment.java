/*
 * A bottom dialog that picks a province, then a city, then an area. Each level is shown by a
 * RegionListFragment page in a three-page ViewPager. Callers pass the full province tree through
 * setRegionDataAll and may restore an earlier choice through setPastRegionData, both before the
 * view exists; onViewCreated then opens the saved tab and labels. Each list page reports a pick
 * through changeRegionListOption, which stores the index, advances the tab and loads the chosen
 * node's children into the next page. Picking an area sends all three nodes to the host listener
 * and closes the dialog.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.SinkBottomDialogFragment;
import com.zl5555.zanliao.ui.community.BundleUtils;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.community.fragment.RegionListFragment;
import com.zl5555.zanliao.ui.community.model.RegionData;

import java.util.List;

/**
 * <br>==========================================
 * <br> 区域选择窗口
 * <br>==========================================
 */
public class PickerRegionDialogFragment extends SinkBottomDialogFragment {

    @Bind(R.id.tv_picker_region_province)
    TextView mTvProvince;
    @Bind(R.id.tab_index_picker_region_province)
    ImageView mTabIndexProvince;
    @Bind(R.id.group_picker_region_province)
    Group mGroupProvince;
    @Bind(R.id.tv_picker_region_city)
    TextView mTvCity;
    @Bind(R.id.tab_index_picker_region_city)
    ImageView mTabIndexCity;
    @Bind(R.id.group_picker_region_city)
    Group mGroupCity;
    @Bind(R.id.tv_picker_region_area)
    TextView mTvArea;
    @Bind(R.id.tab_index_picker_region_area)
    ImageView mTabIndexArea;
    @Bind(R.id.group_picker_region_area)
    Group mGroupArea;
    @Bind(R.id.viewPager_picker_region_container)
    ViewPager mViewPager;

    private TabFragmentAdapter mPageAdapter;

    /**
     * mProvinceList is the whole tree; mCityList and mAreaList are the child lists of the
     * currently chosen province and city, replaced on each pick.
     */
    private List<RegionData> mProvinceList;// 所有数据
    private List<RegionData> mCityList;
    private List<RegionData> mAreaList;

    /**
     * Indexes into the three lists above, written by changeRegionListOption and setPastRegionData;
     * clicking a label does not reset them.
     */
    private int mProvincePosition;// 列表中选中的位置
    private int mCityPosition;
    private int mAreaPosition;

    /** 初始化当前选中Tab位置 */
    private int mCurTabIndex = TAB_PROVINCE;

    /**
     * Tab constants double as ViewPager page indexes and as the argument each RegionListFragment
     * page is built with, so their values must match the page order.
     */
    public static final int TAB_PROVINCE = 0;
    public static final int TAB_CITY     = 1;
    public static final int TAB_AREA     = 2;

    /**
     * Set true once setPastRegionData has restored an earlier choice.
     */
    public boolean isResetRegion = false;

    /**
     * Stays null unless the context this fragment attaches to implements the interface, in which
     * case finished picks are never reported.
     */
    private OnRegionDatasListener mRegionDatasListener;

    // 上一次选择的地区
    private String mPastProvince = null;
    private String mPastCity     = null;
    private String mPastArea     = null;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_picker_region;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the attaching context is checked, so a parent fragment implementing the interface
        // is not picked up.
        if (context instanceof OnRegionDatasListener)
            mRegionDatasListener = (OnRegionDatasListener) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child manager makes the list pages belong to this dialog and go away with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        // 初始化 TabFragment 用于显示 地区列表
        mPageAdapter = new TabFragmentAdapter(getContext(), fragmentManager);
        // Pages are added in TAB_PROVINCE, TAB_CITY, TAB_AREA order so that getFragment(TAB_CITY)
        // and setCurrentItem(tabIndex) reach the right page.
        mPageAdapter.addFragment(RegionListFragment.class, BundleUtils.buildParams(TAB_PROVINCE));
        mPageAdapter.addFragment(RegionListFragment.class, BundleUtils.buildParams(TAB_CITY));
        mPageAdapter.addFragment(RegionListFragment.class, BundleUtils.buildParams(TAB_AREA));

        // A limit of 3 with three pages keeps every page alive, so the city and area pages can
        // exist when updateCountryView and updateDistinctView fetch them to push data.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setEnabled(false);

        // 初始化切换选中Tab
        switchTabView(mCurTabIndex);

        // These labels are set only if setPastRegionData ran before the view was created;
        // otherwise the layout's own text stays.
        if (null != mPastProvince) {
            mTvProvince.setText(mPastProvince);
        }

        if (null != mPastCity) {
            mTvCity.setText(mPastCity);
        }

        if (null != mPastArea) {
            mTvArea.setText(mPastArea);
        }
    }

    @OnClick({R.id.tv_picker_region_area, R.id.tv_picker_region_city, R.id.tv_picker_region_province})
    public void onClickEvent(View v) {
        // Example: tapping the city label sets city and area back to the prompt, keeps the
        // province text and shows the city page; the area label only clears its text, since it is
        // visible only on the area tab.
        switch (v.getId()) {
            case R.id.tv_picker_region_province:
                mTvProvince.setText("请选择");
                mTvCity.setText("请选择");
                mTvArea.setText("请选择");

                switchTabView(TAB_PROVINCE);
                break;
            case R.id.tv_picker_region_city:
                mTvCity.setText("请选择");
                mTvArea.setText("请选择");

                switchTabView(TAB_CITY);
                break;
            case R.id.tv_picker_region_area:
                mTvArea.setText("请选择");
                break;
        }
    }

    public void setRegionDataAll(List<RegionData> datas) {
        mProvinceList = datas;
    }

    public List<RegionData> getProvinceDataList() {
        return mProvinceList;
    }

    public List<RegionData> getCityDataList() {
        return mCityList;
    }

    public List<RegionData> getAreaDataList() {
        return mAreaList;
    }

    public void setPastRegionData(RegionData provinceData, RegionData cityData, RegionData areaData) {
        // Without a province and a city nothing is restored; areaData may be null for a city that
        // has no areas.
        if (null == provinceData || null == cityData) {
            return;
        }
        // Needs setRegionDataAll to have run first, since mProvinceList is used directly; an
        // unmatched value falls back to index 0, the first entry.
        mProvincePosition = findRegionPosition(mProvinceList, provinceData);
        mCityList = mProvinceList.get(mProvincePosition).getChildren();

        mCityPosition = findRegionPosition(mCityList, cityData);
        mAreaList = mCityList.get(mCityPosition).getChildren();

        if (null != areaData) {
            mAreaPosition = findRegionPosition(mAreaList, areaData);
        }

        // A restored choice opens the dialog straight on the area tab.
        mCurTabIndex = TAB_AREA;
        isResetRegion = true;
        mPastProvince = provinceData.getLabel();
        mPastCity = cityData.getLabel();
        mPastArea = null != areaData ? areaData.getLabel() : null;
    }

    /**
     * Returns the index of the first entry whose value equals data's value ignoring case, or 0 for
     * a null or empty list, null data or no match. Example: values "a","b","c" with data "B" give
     * 1; data "z" gives 0.
     */
    private int findRegionPosition(List<RegionData> list, RegionData data) {
        if (null == list || list.isEmpty() || null == data) {
            return 0;
        }

        int i = 0;
        for (RegionData d : list) {
            if (d.getValue().equalsIgnoreCase(data.getValue())) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /** 切换Tab */
    private void switchTabView(int tabIndex) {
        // Exactly one indicator image is selected, the one for the requested tab.
        mTabIndexProvince.setSelected(tabIndex == TAB_PROVINCE);
        mTabIndexCity.setSelected(tabIndex == TAB_CITY);
        mTabIndexArea.setSelected(tabIndex == TAB_AREA);

        // false switches the page without a scroll animation.
        mViewPager.setCurrentItem(tabIndex, false);

        // The province group always shows, and later groups appear as tabs advance: province shows
        // one group, city shows two, area shows all three.
        mGroupProvince.setVisibility(View.VISIBLE);
        if (tabIndex == TAB_PROVINCE) {
            mGroupCity.setVisibility(View.GONE);
            mGroupArea.setVisibility(View.GONE);
        } else if (tabIndex == TAB_CITY) {
            mGroupCity.setVisibility(View.VISIBLE);
            mGroupArea.setVisibility(View.GONE);
        } else if (tabIndex == TAB_AREA) {
            mGroupCity.setVisibility(View.VISIBLE);
            mGroupArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the chosen province's label, makes its children the city list and hands that list to
     * the city page; the size check skips everything when the stored index is out of range.
     */
    private void updateCountryView() {
        if (null != mProvinceList && mProvinceList.size() > mProvincePosition) {
            RegionData data = mProvinceList.get(mProvincePosition);
            mTvProvince.setText(data.getLabel());
            mCityList = data.getChildren();

            RegionListFragment regionListFragment = (RegionListFragment) mPageAdapter.getFragment(TAB_CITY);
            if (null != regionListFragment) {
                regionListFragment.changeRegionListData(mCityList);
            }

        }
    }

    /**
     * Same step one level down: shows the chosen city's label, makes its children the area list
     * and pushes it to the area page.
     */
    private void updateDistinctView() {
        if (null != mCityList && mCityList.size() > mCityPosition) {
            RegionData data = mCityList.get(mCityPosition);
            mTvCity.setText(data.getLabel());
            mAreaList = data.getChildren();

            RegionListFragment regionListFragment = (RegionListFragment) mPageAdapter.getFragment(TAB_AREA);
            if (null != regionListFragment) {
                regionListFragment.changeRegionListData(mAreaList);
            }
        }
    }

    /** 改变用户选择区域列表选项.
     *
     * @param position 用户选择 POSITION
     * @param tabIndex 当前 TAB POSITION*/
    public void changeRegionListOption(int position, int tabIndex) {
        // Each branch switches the tab first and then loads data for the newly shown level.
        if (tabIndex == TAB_PROVINCE) { // 省份
            mProvincePosition = position;
            switchTabView(TAB_CITY);
            updateCountryView();

        } else if (tabIndex == TAB_CITY) { // 城市
            mCityPosition = position;
            switchTabView(TAB_AREA);
            updateDistinctView();

        } else if (tabIndex == TAB_AREA) { // 区域
            // The area is the last level, so the choice is reported and the dialog closes instead
            // of advancing.
            mAreaPosition = position;
            performOnRegionDatasTask();

            // 因为最后一级了，所以这里自动关闭弹框
            dismiss();
        }
    }

    /**
     * Reads the three chosen nodes from the stored indexes; areaData stays null when the city has
     * no areas, and nothing is sent when no listener was attached.
     */
    private void performOnRegionDatasTask() {
        if (null != mRegionDatasListener) {
            RegionData provinceData  = mProvinceList.get(mProvincePosition);
            RegionData cityData      = mCityList.get(mCityPosition);
            RegionData areaData      = null;
            if (null != mAreaList && mAreaList.size() > 0) {
                areaData = mAreaList.get(mAreaPosition);
            }

            mRegionDatasListener.onRegionDatas(provinceData, cityData, areaData);
        }
    }

    /**
     * Implemented by the host to receive the finished choice; areaData may be null.
     */
    public interface OnRegionDatasListener {
        void onRegionDatas(RegionData provinceData, RegionData cityData, RegionData areaData);
    }
}
