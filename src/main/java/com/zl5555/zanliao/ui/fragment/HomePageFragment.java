package com.zl5555.zanliao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomePagerTopAdapter;
import com.zl5555.zanliao.ui.fragment.bean.ChangeLocationBean;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageFirstFragment;
import com.zl5555.zanliao.ui.fragment.fragment.HomePageSecondFragment;
import com.zl5555.zanliao.ui.homepage.ui.SearchMainSubActivity;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements HttpCallBack {
    @Bind(R.id.rv_home_near_fragment_middle)
    RecyclerView rv_home_near_fragment_middle;
    @Bind(R.id.view_home_near_pager)
    ViewPager view_home_near_pager;
    HomePagerTopAdapter homePagerTopAdapter;
    List<String> arr_string = new ArrayList<>();
    private int lastLabelIndex = 0;
    int type = 0;
    /**
     * Set whenever the layout is requested, so it points at the latest instance;
     * HomePageSecondFragment reads keys and ids through it and needs this fragment to have been
     * created first.
     */
    public static HomePageFragment instance;
    /**
     * Both start empty, and the group tab treats empty as "no filter". A non-empty keys wins over
     * ids.
     */
    public String keys = "", ids = "";//用于传递群名称及群分类
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public final static int PETDETAILACTIVITY_TYPE = 111;

    @Override
    protected int getLayoutResource() {
        instance = this;
        return R.layout.layout_home_page_fragment;
    }

    @Override
    protected void doFitsrData() {
    }

    @Override
    protected void initView() {
        // Order matters: index 0 becomes the first page and index 1 the second, both for the tab
        // labels and for getItem, and getCount follows this list's size.
        arr_string.add("交友");
        arr_string.add("群聊");

        // The application context is used so the location client does not hold on to the activity.
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // Must run after the listener is set, because it starts location right away.
        initLocationOption();

        homePagerTopAdapter = new HomePagerTopAdapter(getActivity(), R.layout.item_home_page_top_list, arr_string);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);// 每行显示的数量
        rv_home_near_fragment_middle.setLayoutManager(gridLayoutManager);
        rv_home_near_fragment_middle.setAdapter(homePagerTopAdapter);
        rv_home_near_fragment_middle.setNestedScrollingEnabled(false);//RecyclerView  内层,完美解决滑动事件冲突
        //点击
        homePagerTopAdapter.setFalse();
        homePagerTopAdapter.choiceState(0);
        homePagerTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view_home_near_pager.setCurrentItem(position);//设置当前fragment
            }
        });

        //ViewPager--Fragment适配器
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        view_home_near_pager.setAdapter(pagerAdapter);
        view_home_near_pager.setCurrentItem(0);
        view_home_near_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Setting the item that is already current does nothing more, so this does not
                // loop back into onPageSelected.
                view_home_near_pager.setCurrentItem(i);//设置当前fragment
                // The grid is only repainted when the index really changes; lastLabelIndex starts
                // at 0 to match the first tab marked in initView.
                if (i != lastLabelIndex) {
                    homePagerTopAdapter.setFalse();
                    homePagerTopAdapter.choiceState(i);

                }
                lastLabelIndex = i;
                type = i;//fragment[i]
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return arr_string.get(position);
        }

        /**
         * Any index other than 0 gives the group page. With two labels, 0 maps to
         * HomePageFirstFragment and 1 to HomePageSecondFragment.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            if (i == 0) {
                fragment = new HomePageFirstFragment();//交友
            } else {
                fragment = new HomePageSecondFragment();//群聊
            }
            Bundle bundle = new Bundle();
            // The index is passed as a string, for example "1" for the group tab.
            bundle.putString("position", i + "");
            fragment.setArguments(bundle);
            return fragment;
        }

        public int getCount() {
            return arr_string.size();
        }
    }


    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    //定位
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            if (null != location) {
                // Only error code 0 counts as success; failed fixes are dropped without notice.
                if (location.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String locationType = location.getLocationType();
                    double latitude = location.getLatitude();//获取纬度
                    double longitude = location.getLongitude();//获取经度
                    float accuracy = location.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(location.getTime());
                    String date1 = df.format(date);//定位时间

                    String address = location.getAddress();//地址，
                    String country = location.getCountry();//国家信息
                    String province = location.getProvince();//省信息
                    String city = location.getCity();//城市信息
                    String area = location.getDistrict();//城区信息
                    String street = location.getStreet();//街道信息
                    String num = location.getStreetNum();//街道门牌号信息
                    String cityCode = location.getCityCode();//城市编码
                    String adCode = location.getAdCode();//地区编码
                    String aoiName = location.getAoiName();//兴趣点名称

                    // Saved before the upload so other screens can read the newest coordinates
                    // even if the request fails.
                    SP.put(getActivity(), SpContent.userLong, location.getLongitude());
                    SP.put(getActivity(), SpContent.userLat, location.getLatitude());
                    SP.put(getActivity(), SpContent.userAddress, location.getAddress());
                    SP.put(getActivity(), SpContent.userCity, location.getCity());
                    SP.put(getActivity(), SpContent.userCityCode, location.getAdCode());
                    changeLocation("" + location.getLongitude(), "" + location.getLatitude());
                }
            }

        }

    };

    /**
     * 初始化定位
     */
    private void initLocationOption() {
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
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
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent leaves the earlier filter in place. The group tab reads keys and ids on
        // resume, so after a result it reloads with the new filter.
        if (requestCode == PETDETAILACTIVITY_TYPE && data != null) {
            keys = data.getStringExtra("keys");//群名称
            ids = data.getStringExtra("id");//群分类
        }
    }

    private void changeLocation(String lon, String lat) {
        HashMap<String, String> params = new HashMap<>();
        // userId falls back to an empty string when none has been saved.
        params.put("userId", SP.get(getActivity(), SpContent.userId, "") + "");
        params.put("longitude", lon);
        params.put("latitude", lat);
        // Action code 105 is matched by the 105 case in onSuccess.
        HttpUtils.doPost(getActivity(), 105, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int action, String object) {
        switch (action) {
            case 105:
                L.e("??????????? 更新位置       " + object);
                ChangeLocationBean changeLocationBean = GsonUtil.toObj(object, ChangeLocationBean.class);
                // Any error code other than "0" is shown to the user as the server's message.
                if (!changeLocationBean.getErrorCode().equals("0")) {
                    T.show(changeLocationBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_home_near_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_near_phone:
                startActivity(new Intent(getActivity(), SearchMainSubActivity.class).putExtra("_type", SearchMainSubActivity.SEARCH_PEOPLE));
                break;
        }
    }
}
