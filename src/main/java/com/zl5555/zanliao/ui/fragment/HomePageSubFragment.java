/*
 * Hosts a two-page home screen whose tab strip and ViewPager select each other, and tracks the
 * device location. initView fills the tab labels, starts the AMap location client, then builds the
 * tab adapter and the pager. The pager's page listener keeps the tab highlight and mCurPosition in
 * step. Each successful location fix is saved to shared preferences and posted to the server
 * through changeLocation. The search icon opens a search screen whose type follows mCurPosition,
 * and its result goes to the group page when that page is showing.
 */
package com.zl5555.zanliao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.adapter.TabFragmentAdapter;
import com.zl5555.zanliao.ui.community.dialog.ExposeDegreeDialogFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomePagerTopAdapter;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageFirstFragment;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageGroupFragment;
import com.zl5555.zanliao.ui.homepage.ui.SearchMainSubActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the HttpCallBack for the location post made in changeLocation; the callbacks here do
 * nothing with the reply.
 */
public class HomePageSubFragment extends BaseFragment implements HttpCallBack {
    @Bind(R.id.rv_home_near_fragment_middle)
    RecyclerView rv_home_near_fragment_middle;
    @Bind(R.id.view_home_near_pager)
    ViewPager view_home_near_pager;
    private HomePagerTopAdapter homePagerTopAdapter;
    /**
     * Tab labels in page order, filled by initView; a tab's position is also the index of its
     * pager page.
     */
    List<String> arr_string = new ArrayList<>();
    private TabFragmentAdapter mPageAdapter;
    /**
     * Request code that ties the search screen's result back to onActivityResult.
     */
    private static final int SERACH_REQUEST_CODE = 101;
    /**
     * Tab index last highlighted; onPageSelected compares the new page against it and skips
     * redrawing the tab strip when the page is unchanged.
     */
    private int lastLabelIndex = 0; // 记录上一次点的位置
    /**
     * Index of the visible page, read by onClick to pick the search type and by onActivityResult
     * to pick the page fragment; 0 is the first page.
     */
    private int mCurPosition = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_page_sub_fragment;
    }

    @Override
    protected void initView() {
        arr_string.add("交友");
        arr_string.add("群聊");

        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // The client must exist and have its listener set before initLocationOption runs, because
        // that method configures and starts it.
        initLocationOption();

        homePagerTopAdapter = new HomePagerTopAdapter(getActivity(), R.layout.item_home_page_top_list, arr_string);
        // Two columns lay the two tab labels out on one row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv_home_near_fragment_middle.setLayoutManager(manager);
        rv_home_near_fragment_middle.setAdapter(homePagerTopAdapter);
        rv_home_near_fragment_middle.setNestedScrollingEnabled(false);
        // The same setFalse then choiceState pair runs in onPageSelected on each page change, so
        // here it puts the tab strip in step with page 0.
        homePagerTopAdapter.setFalse();
        homePagerTopAdapter.choiceState(0);
        // A tab click only moves the pager; the highlight is then updated by onPageSelected.
        homePagerTopAdapter.setOnItemClickListener((adapter, view, position) -> view_home_near_pager.setCurrentItem(position));

        mPageAdapter = new TabFragmentAdapter(getContext(), getChildFragmentManager());
        // Pages are added in the same order as arr_string, because a tab position is used directly
        // as the page index.
        mPageAdapter.addFragment(HomePageFirstFragment.class, null);//交友
        mPageAdapter.addFragment(HomePageGroupFragment.class, null);//群聊
        view_home_near_pager.setAdapter(mPageAdapter);
        view_home_near_pager.setCurrentItem(0);
        view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                view_home_near_pager.setCurrentItem(position);
                // Example: on page 0 a swipe selects 1, so 1 != 0 and the highlight moves to tab
                // 1; lastLabelIndex and mCurPosition then become 1.
                if (position != lastLabelIndex) {
                    homePagerTopAdapter.setFalse();
                    homePagerTopAdapter.choiceState(position);
                }
                lastLabelIndex = position;
                mCurPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }


    /**
     * Sends userId, longitude and latitude under method code 105, with this fragment as the
     * callback. The user id is read from shared preferences with an empty default, so it goes out
     * as an empty string when none is stored.
     */
    private void changeLocation(String longitude, String latitude) {
        HashMap map = new HashMap();
        map.put("userId", "" + SP.get(getActivity(), SpContent.userId, ""));
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // REQUEST_FAILED_READ_CACHE lets OkGo fall back to a cached response if the request fails.
        HttpUtils.doPost(getActivity(), 105, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int method, String resultResponse) {
    }

    @Override
    public void showErrorMessage(String errorStr) {

    }

    @Override
    protected void doFitsrData() {

    }


    @Override
    public void showLoadingDialog() {

    }

    /**
     * 定位相关
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Called by the location client on each fix; with the interval set in initLocationOption that
     * happens about every three minutes.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 marks a successful fix; a failed fix stores and posts
                // nothing.
                if (aMapLocation.getErrorCode() == 0) {
                    String locationType = aMapLocation.getLocationType() + "";//获取当前定位结果来源
                    String latitude = aMapLocation.getLatitude() + "";//获取纬度
                    String longitude = aMapLocation.getLongitude() + "";//获取经度
                    String accuracy = aMapLocation.getAccuracy() + "";//获取精度信息
                    String address = aMapLocation.getAddress();//地址
                    String country = aMapLocation.getCountry();//国家信息
                    String province = aMapLocation.getProvince();//省信息
                    String city = aMapLocation.getCity();//城市信息
                    String district = aMapLocation.getDistrict();//城区信息
                    String street = aMapLocation.getStreet();//街道信息
                    String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                    String cityCode = aMapLocation.getCityCode();//城市编码
                    String adCode = aMapLocation.getAdCode();//地区编码
                    String addressDescription = aMapLocation.getAoiName();//获取当前定位点的AOI信息

                    // The coordinates are stored as doubles parsed back from their strings, while
                    // changeLocation sends the strings themselves.
                    SP.put(getActivity(), SpContent.userLong, Double.valueOf(longitude));
                    SP.put(getActivity(), SpContent.userLat, Double.valueOf(latitude));
                    SP.put(getActivity(), SpContent.userAddress, address);
                    SP.put(getActivity(), SpContent.userCity, city);
                    // The area code from getAdCode is stored under the userCityCode key.
                    SP.put(getActivity(), SpContent.userCityCode, adCode);

                    changeLocation(longitude, latitude);
                }
            }
        }
    };

    /**
     * Handles both ids that the view binder routes here: the expose button opens a dialog and the
     * search icon opens the search activity.
     */
    @OnClick({R.id.btn_home_page_top_expose, R.id.iv_home_near_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home_page_top_expose:
                ExposeDegreeDialogFragment camerDialogFragment = new ExposeDegreeDialogFragment();
                camerDialogFragment.showFragment(getChildFragmentManager());
                break;
            case R.id.iv_home_near_phone:
                Intent intent = new Intent(getContext(), SearchMainSubActivity.class);
                // Page 0 searches people; any other page searches groups.
                if (mCurPosition == 0) {
                    intent.putExtra("_type", "searchPeople");
                } else {
                    intent.putExtra("_type", "searchGroup");
                }
                // Started for a result so that onActivityResult receives the search key and ids.
                startActivityForResult(intent, SERACH_REQUEST_CODE);
                break;
        }

    }

    /**
     * 初始化定位
     */
    private void initLocationOption() {
        // Sets continuous high-accuracy fixes with address lookup, active WiFi scans and no mock
        // locations.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);

        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000 * 60 * 3);


        // The interval is 1000 * 60 * 3 = 180000 ms between fixes. The option is applied before
        // startLocation so the client starts with these settings.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client started in initLocationOption so that updates stop with the
        // fragment.
        mLocationClient.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed search returns here without changing any page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only a search started from a page other than the first is forwarded; a result from page
        // 0 is ignored.
        if (requestCode == SERACH_REQUEST_CODE && mCurPosition != 0) {
            String key = data.getStringExtra("key");
            String allSearch = data.getStringExtra("ids");
            // initView adds only two pages, so any non-zero position is 1, which is the
            // HomePageGroupFragment page, and the cast matches.
            HomePageGroupFragment homePageGroupFragment = (HomePageGroupFragment) mPageAdapter.getFragment(mCurPosition);
            homePageGroupFragment.searchGroupList(key, allSearch);
        }
    }
}
