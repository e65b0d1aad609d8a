/*
 * Map screen that runs in one of three modes chosen by the "_type" extra: finding people (the
 * default), finding a residential community, or finding nearby stores. The map is set up as its
 * own location source, so device fixes arrive in onLocationChanged, and the first good fix goes to
 * showMap. showMap recentres the map and marker, then, depending on the mode, updates the address
 * text, starts a POI search around the point, or asks StoreMapListPresenter for joined stores. In
 * store mode the POI search starts only from the presenter callbacks, so mStoreMapBeans is filled
 * before onPoiSearched draws the store markers. onPoiSearched fills the community list or draws
 * store labels through the inner myPoiOverlay. The search centre mLatLonPoint, the current query,
 * poiItems and the store list are shared fields read across these callbacks.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.model.StoreMapData;
import com.zl5555.zanliao.ui.community.presenter.StoreMapListPresenter;
import com.zl5555.zanliao.ui.community.presenter.SwitchCommunityPresenter;
import com.zl5555.zanliao.ui.community.view.StoreMapListTask;
import com.zl5555.zanliao.ui.community.view.SwitchCommunityTask;
import com.zl5555.zanliao.ui.homepage.adapter.NearStoreAdapter;
import com.zl5555.zanliao.ui.homepage.adapter.SearchHistroyAdapter;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;
import com.zl5555.zanliao.ui.store.ui.CheckJoinStoreActivity;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own map location source, location listener, POI search listener, marker
 * click listener and presenter view, so all of these callbacks land on the fields below.
 */
public class GdMapSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, SwitchCommunityTask,
        LocationSource, AMap.OnMapTouchListener,AMapLocationListener, StoreMapListTask, AMap.OnMarkerClickListener {
    /**
     * These mode names are compared case-insensitively with the "_type" extra and with
     * mCurSearchType throughout.
     */
    public final static String FIND_COMMUNITY_TYPE = "findCommunity";
    public final static String FIND_PEOPLE_TYPE = "findPeople";
    public final static String FIND_STORE_TYPE = "findStore";

    /**
     * The ViewBinder fills these fields in bind and nulls them in unbind.
     */
    @Bind(R.id.layout_gd_map_search_people)
    RelativeLayout rl_search_people;
    @Bind(R.id.mapView_gd_search)
    MapView mapView;
    @Bind(R.id.tv_gd_map_search_title)
    TextView tv_title;
    @Bind(R.id.tv_gd_map_search_community)
    TextView tv_community; // 小区
    @Bind(R.id.tv_gd_map_search_location)
    TextView tv_location; // 定位信息
    @Bind(R.id.btn_gd_map_search_confirm)
    TextView tv_confirm; // 确定按钮
    @Bind(R.id.recyclerView_gd_map_search_community)
    RecyclerView recyclerView_community;

    @Bind(R.id.btn_gd_map_search_location)
    ImageView btn_location_point;
    @Bind(R.id.btn_gd_map_search_check_near_store)
    TextView btn_check_near_store;
    @Bind(R.id.refreshLayout_gd_map_search_near_store)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_gd_map_search_near_store)
    RecyclerView recyclerView_near_store;

    /**
     * 地图API
     */
    private AMap mAMap;
    /**
     * 地图上的地图定位图标
     */
    private Marker mlocationMarker;
    /**
     * 地图定位对象
     */
    private OnLocationChangedListener mListener;
    /**
     * 当前SDK定位对象
     */
    private AMapLocationClient mlocationClient;
    /**
     * 定位设置对象
     */
    private AMapLocationClientOption mLocationOption;

    /**
     * 当前界面启动模式
     */
    private String mCurSearchMode;
    /**
     * 当前界面搜索类型
     */
    private String mCurSearchType = FIND_PEOPLE_TYPE;
    /**
     *  SDK当前位置信息
     */
    private AMapLocation mAMapLocation;
    /**
     * Last position passed to showMap, which uses it for the camera target and the location
     * marker.
     */
    private LatLng mLatLng;
    /**
     * 默认位置
     */
    private double mLatitude = 0.0;
    /**
     * Stay 0.0 until showMap runs, so the confirm button sends "0.0" strings and an empty address
     * before any fix.
     */
    private double mLongitude = 0.0;
    private String mAddress = "";

    /**
     * 需要对接的其他功能业务模块
     */
    private SwitchCommunityPresenter mSwitchCommPresenter;
    /*
     * 选择位置页面的请求码，通过startActivityForResult接收结果
     */
    private final static int PETDETAILACTIVITY_TYPE = 111;
    /*
     * 搜索周边POI配置参数
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Kept so that onPoiSearched can drop any result whose query is not equal to the latest one
     * sent.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Centre of the POI search. It is created once and then mutated in place by showMap and
     * onActivityResult.
     */
    private LatLonPoint mLatLonPoint;
    /**
     * The community list click reads poiItems by position, which works because searchDatas is
     * filled from these items in the same order.
     */
    private List<PoiItem> poiItems;// poi数据
    /**
     * Overlay for the latest POI result, removed from the map before the next one is drawn.
     */
    private myPoiOverlay poiOverlay;
    /**
     * Set from shared preferences in initView and passed as the city argument of every POI query.
     */
    private String mCity;
    private String mKeyWord;
    private SearchHistroyAdapter mAdapter;
    /**
     * Backing list of mAdapter. It is cleared and refilled in place, then notifyDataSetChanged is
     * called so the adapter sees the new content.
     */
    private List<String> searchDatas = new ArrayList<>();

    private StoreMapListPresenter mStoreListPresenter;
    /**
     * Created only in store mode and handed to mNearStoreAdapter. onStoreMapList refills this same
     * list, so the adapter and addJoinStore read the latest stores.
     */
    private List<StoreMapData.StoreMapBean> mStoreMapBeans;
    private NearStoreAdapter mNearStoreAdapter;
    private Marker mlastMarker;
    /**
     * Starts true and selects which branch the check-near-store click takes.
     */
    private boolean isFistRefreshStore = true;

    /**
     * MapView needs the activity lifecycle forwarded to it. The saved bundle is passed here so the
     * map can restore its state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Wires the map, then configures views for the mode from "_type". A value matching none of the
     * three modes keeps the layout's own visibility and creates neither presenter.
     */
    @Override
    protected void initView() {
        super.initView();

        // 地图参数的配置
        mAMap = mapView.getMap();
        // 设置地图事件监听
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层，并可触发定位，默认是false
        mAMap.setOnMapTouchListener(this);

        // 界面初始化
        mCurSearchMode = getIntent().getStringExtra("_mode");
        String _type = getIntent().getStringExtra("_type");
        // A missing "_type" keeps the default people mode.
        if (_type != null) {
            mCurSearchType = _type;
        }
        if (mCurSearchType.equalsIgnoreCase(FIND_PEOPLE_TYPE)) {
            changeViewShow(true);
        } else if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE)) {
            changeViewShow(false);
            btn_location_point.setVisibility(View.GONE);
            recyclerView_community.setVisibility(View.VISIBLE);

            // The switch-community presenter exists only in community mode. Its success callback
            // is onCommunityInfoData.
            mSwitchCommPresenter = new SwitchCommunityPresenter(this, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView_community.setHasFixedSize(true);
            recyclerView_community.setLayoutManager(manager);
            mAdapter = new SearchHistroyAdapter(this, R.layout.item_square_list_text, searchDatas);
            recyclerView_community.setAdapter(mAdapter);
            // Maps a tapped row back to its PoiItem and derives region codes from the item's
            // district code.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                PoiItem poiItem = poiItems.get(position);
                String mCommunityName = poiItem.getTitle();
                String _districtCode = poiItem.getAdCode();
                // Replaces the last two digits of the district code with "00"; for example,
                // "110105" becomes the city code "110100".
                String _cityCode = _districtCode.substring(0, _districtCode.length()-2) + "00";
                String _provinceCode = poiItem.getProvinceCode();
                // In "perfect" mode the codes and name go back to the caller as the activity
                // result and the screen closes. Otherwise the presenter is asked to join that
                // community.
                if ("perfect".equalsIgnoreCase(mCurSearchMode)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", mCommunityName);
                    intent.putExtra("provinceCode", _provinceCode);
                    intent.putExtra("cityCode", _cityCode);
                    intent.putExtra("districtCode", _districtCode);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (mSwitchCommPresenter != null) {
                        mSwitchCommPresenter.obtainJoinCommunityData(
                                mCommunityName,
                                _provinceCode,
                                _cityCode,
                                _districtCode
                        );
                    }
                }
            });
        } else if (mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {
            // Store mode hides the people and title views, shows the check-near-store button, and
            // keeps the store list hidden until that button is pressed.
            changeViewShow(false);
            btn_check_near_store.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            // Pulling to refresh does not reload anything; it hides the list again and stops the
            // spinner.
            refreshLayout.setOnRefreshListener(() -> {
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            });

            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView_near_store.setHasFixedSize(true);
            recyclerView_near_store.setLayoutManager(manager);

            mStoreMapBeans = new ArrayList<StoreMapData.StoreMapBean>();
            mNearStoreAdapter = new NearStoreAdapter(this, R.layout.adapter_near_store_item, mStoreMapBeans);
            recyclerView_near_store.setAdapter(mNearStoreAdapter);
            // A list row opens the same store details screen as tapping that store's marker.
            mNearStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                accessStoreDetails(mStoreMapBeans.get(position));
            });
            // 点击Marker进入商铺详情
            mAMap.setOnMarkerClickListener(this);
            // 具体数据返回后再请求地址
            mStoreListPresenter = new StoreMapListPresenter(this, this);
        }

        mCity = (String) SP.get(this, SpContent.userCity, "");
    }

    /**
     * true sets up the people mode and false the community or store modes. tv_confirm becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout. The current mAddress is
     * copied into whichever address view is shown.
     */
    private void changeViewShow(boolean isStorePeople) {
        tv_title.setVisibility(isStorePeople ? View.VISIBLE : View.GONE);
        rl_search_people.setVisibility(isStorePeople ? View.VISIBLE : View.GONE);
        tv_confirm.setVisibility(isStorePeople ? View.VISIBLE : View.INVISIBLE);

        tv_community.setVisibility(isStorePeople ? View.GONE : View.VISIBLE);
        if (isStorePeople) {
            tv_location.setText(mAddress);
        } else {
            tv_community.setText(mAddress);
        }
    }

    /**
     * Each case here is reached through the ViewBinder's debounced click listeners.
     */
    @OnClick({R.id.iv_gd_map_search_back, R.id.layout_gd_map_search_people, R.id.tv_gd_map_search_community, R.id.btn_gd_map_search_confirm, R.id.btn_gd_map_search_location, R.id.btn_gd_map_search_check_near_store})
    public void onClickEvent(View view){
        switch (view.getId()) {
            case R.id.iv_gd_map_search_back: onBackPressed();break;
            case R.id.layout_gd_map_search_people:
            case R.id.tv_gd_map_search_community: {
                // Both views open the location picker. The chosen place comes back in
                // onActivityResult under PETDETAILACTIVITY_TYPE.
                Intent intent = new Intent(this, SearchLocationSubActivity.class);
                startActivityForResult(intent, PETDETAILACTIVITY_TYPE);
            } break;
            case R.id.btn_gd_map_search_confirm: {
                // Coordinates are sent as strings built from the last position shown by showMap.
                Intent intent = new Intent(this, SearchNearDataActivity.class);
                intent.putExtra("where", "address");
                intent.putExtra("Latitude", String.valueOf(mLatitude));
                intent.putExtra("Longitude", String.valueOf(mLongitude));
                intent.putExtra("address", mAddress);
                startActivity(intent);
            } break;
            // Does nothing until the first location callback has stored mAMapLocation.
            case R.id.btn_gd_map_search_location: { // 回到定位点
                if (mAMapLocation != null) {
                    showMap(mAMapLocation.getLatitude(), mAMapLocation.getLongitude(), mAMapLocation.getAddress());
                }
            } break;
            // While isFistRefreshStore is true, an empty or missing store list shows a toast. A
            // non-empty list makes the store list visible and refreshes its adapter.
            case R.id.btn_gd_map_search_check_near_store:
                if (isFistRefreshStore ) {
                    if(mStoreMapBeans == null || mStoreMapBeans.size() <= 0) {
                        T.show("附近还没有店铺入驻哦~");
                        return;
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    mNearStoreAdapter.notifyDataSetChanged();
                }
                else {
                    T.show("附近还没有店铺入驻哦~");
                }
                break;
        }
    }

    /**
     * Clears every marker, circle and overlay first, so only the new location marker and later
     * results remain. It then records the position and address, updates the mode's address text,
     * and moves the camera. Community mode starts a POI search at once. Store mode requests the
     * store list, and the POI search follows from that callback.
     */
    private void showMap(double latitude, double longitude, String address) {

        mAMap.clear();

        mLatLng = new LatLng(latitude, longitude);
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
        if (mCurSearchType.equalsIgnoreCase(FIND_PEOPLE_TYPE)) {
            tv_location.setText(address);
        } else {
            tv_community.setText(address);

            // The same LatLonPoint object is reused, so a query already holding it sees the new
            // centre.
            if (mLatLonPoint == null) {
                mLatLonPoint = new LatLonPoint(latitude, longitude);
            } else {
                mLatLonPoint.setLatitude(latitude);
                mLatLonPoint.setLongitude(longitude);
            }

            if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE)) {
                poiAroundSearchQuery();
            }
        }

        if (mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {
            // Store mode uses a tilted camera, while the other modes use a flat newLatLngZoom.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(mLatLng)
                    .zoom(100)
                    .bearing(0)
                    .tilt(65)//地图的倾斜角度0-90
                    .build();
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // 接口请求周边商家店铺，外加用户定位Marker
            mStoreListPresenter.obtainStoreMapList(latitude, longitude);
        }
        else {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 30));
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mLatLng);
        markerOptions.visible(true);
        markerOptions.anchor(0.5f, 0.5f);
        final Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.poi_marker_pressed);
        final BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
        markerOptions.icon(des);
        // Kept so that onLocationChanged moves this marker on later fixes instead of redrawing the
        // map.
        mlocationMarker = mAMap.addMarker(markerOptions);
    }

    /**
     * 开始POI周边搜索
     */
    private void poiAroundSearchQuery() {
        String keyWord = "";
        String mTypes = "";
        int mPageSize = 0;
        if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE)) {
            keyWord = "小区";
            mTypes = "120302|190108";
            mPageSize = 20;
        } else if (mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {
            keyWord = "";
            mTypes = "061400|061200|061000|060700|060800|060400|060200|060100";
            mPageSize = 30;
        }
        // Stored in the field so that onPoiSearched can match the response to this exact query.
        query = new PoiSearch.Query(keyWord, mTypes, mCity);
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一，
        // 空字符串代表所有类型
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(mPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        if (mLatLonPoint != null) {
            // A new PoiSearch is built for each call, bound to the current query and centre.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(mLatLonPoint, 2000, true));
            // 设置搜索区域为以lp点为圆心，其周围2000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    private PoiSearch poiSearch;

    /**
     * Accepts only RESULT_OK and PETDETAILACTIVITY_TYPE, so data is read only for a completed
     * pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PETDETAILACTIVITY_TYPE) {
            double lat = data.getDoubleExtra("latitude", 0.0);
            double lng = data.getDoubleExtra("longitude", 0.0);
            String address = data.getStringExtra("address");

            if (mCurSearchType.equalsIgnoreCase(FIND_PEOPLE_TYPE) || mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {

                // Coordinates default to 0.0 when the extras are missing, and such results are
                // ignored.
                if (lat > 0 && lng > 0) {
                    showMap(lat, lng, address);
                }
            } else if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE)) {

                // Community mode updates the search centre and the text and searches directly,
                // without moving the camera or the location marker.
                if (mLatLonPoint == null) {
                    mLatLonPoint = new LatLonPoint(lat, lng);
                } else {
                    mLatLonPoint.setLatitude(lat);
                    mLatLonPoint.setLongitude(lng);
                }
                tv_community.setText(address);

                poiAroundSearchQuery();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded from the activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and releases the location client whenever the screen is paused.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /*  ***********POI  BEGIN*********** */

    /**
     * 重置上一个Marker的图标
     */
    private void resetlastmarker() {
        poiOverlay.getPoiIndex(mlastMarker);
        mlastMarker.setIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.purple_pin)));
        mlastMarker = null;
    }

    /**
     * POI搜索结果回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getQuery() == null) { // 搜索poi的结果
            return;
        }

        if (!result.getQuery().equals(query)) { // 是否是同一条
            return;
        }
        poiResult = result;
        poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
        // An empty community result still clears the old list so stale names are not shown.
        if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE) && (poiItems == null || poiItems.isEmpty())) {
            searchDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        List<SuggestionCity> suggestionCities = result
                .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

        if (poiItems != null && poiItems.size() > 0) {

            if (mlastMarker != null) {

                // 重置上一个Marker
                resetlastmarker();
            }
            if (poiOverlay != null) {
                poiOverlay.removeFromMap();
            }
            // Removes everything, including showMap's location marker and any circle, before the
            // new results are drawn.
            mAMap.clear();
            if (mCurSearchType.equalsIgnoreCase(FIND_COMMUNITY_TYPE)) {

                // Titles are added in poiItems order so that a list position indexes the matching
                // PoiItem.
                searchDatas.clear();
                for (PoiItem item : poiItems) {
                    String adCode = item.getAdCode();
                    String cityName = item.getTitle();

                    String poiSnippet = item.getSnippet();// 地址
                    searchDatas.add(item.getTitle());
                }
                mAdapter.notifyDataSetChanged();

                // Type 0 draws pin icons and later fits the camera to the results.
                poiOverlay = new myPoiOverlay(mAMap, poiItems, 0);
            } else if (mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {

                // Type 1 draws text-label markers and leaves the camera where showMap put it.
                poiOverlay = new myPoiOverlay(mAMap, poiItems, 1);

                // 30米范围圆
                CircleOptions circleOptions = new CircleOptions()
                        .center(new LatLng(mLatLonPoint.getLatitude(), mLatLonPoint.getLongitude()))
                        .radius(30).fillColor(ContextCompat.getColor(this,R.color.color_map_radius))
                        .strokeColor(ContextCompat.getColor(this,R.color.color_map_radius)).strokeWidth(1);
                mAMap.addCircle(circleOptions);
                // Adds the joined-store markers from mStoreMapBeans. Each appears only after its
                // logo has loaded.
                poiOverlay.addJoinStore();
            }
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();

            // Marks the search centre, because the clear above removed the earlier location
            // marker.
            mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.point4)))
                    .position(new LatLng(mLatLonPoint.getLatitude(), mLatLonPoint.getLongitude())));
        } else if (suggestionCities == null || suggestionCities.size() <= 0) {
            T.show("没有搜索到相关数据");
        }
    }

    /**
     * Required by the listener interface; single-item searches are not used here.
     */
    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onTouch(MotionEvent event) {

    }

    /**
     * Draws one POI result on the map and tracks every marker it adds so removeFromMap can take
     * them off. mPoiType 0 uses pin icons and camera fitting, and 1 uses inflated label views. It
     * also reads the activity's mStoreMapBeans to add joined stores.
     */
    private class myPoiOverlay {
        private AMap mamap;
        private List<PoiItem> mPois;
        private int mPoiType;
        private int mPoisSize;
        private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

        public myPoiOverlay(AMap amap, List<PoiItem> pois, int mPoiType) {
            mamap = amap;
            mPois = pois;
            this.mPoiType = mPoiType;
            // At most 20 markers are drawn. A store page of 30 items, for example, shows its first
            // 20.
            mPoisSize = mPois.size();
            if (mPoisSize > 20)
                mPoisSize = 20;
        }

        /**
         * 将所有的poi数据在地图上显示为可点击的标注
         */
        public void addToMap() {
            for (int i = 0; i < mPoisSize; i++) {
                Marker marker = mamap.addMarker(getMarkerOptions(i));
                PoiItem item = mPois.get(i);
                // The PoiItem becomes the marker's object. onMarkerClick treats it as not a joined
                // store and shows a toast.
                marker.setObject(item);
                mPoiMarks.add(marker);
            }
        }

        /**
         * 将入驻商铺标点到地图，并加上图片
         */
        public void addJoinStore() {
            // For each store with both coordinates present, its logo is loaded with Glide, and the
            // marker is added in onResourceReady with the logo in the label. If the load never
            // succeeds, that store gets no marker. The markers join mPoiMarks, so removeFromMap
            // also removes them.
            if(mStoreMapBeans != null && mStoreMapBeans.size() > 0) {
                for (StoreMapData.StoreMapBean _store : mStoreMapBeans) {
                    String lat = _store.getLatitude();
                    String lng = _store.getLongitude();
                    if(lat != null && lng != null) {

                        Glide.with(GdMapSearchActivity.this)
                                .load(_store.getLogo())
                                .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                Marker marker = mamap.addMarker(
                                        new MarkerOptions()
                                                .position(new LatLng(Double.valueOf(_store.getLatitude()), Double.valueOf(_store.getLongitude())))
                                                .icon(getCustomViewToBitmap(_store.getName(), resource, true))
                                );
                                // The store bean is attached so that onMarkerClick opens this
                                // store's details.
                                marker.setObject(_store);
                                mPoiMarks.add(marker);
                            }
                        });
                    }
                }
            }
        }

        /**
         * 去掉PoiOverlay上所有的Marker。
         */
        public void removeFromMap() {
            for (Marker mark : mPoiMarks) {
                mark.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         *
         */
        public void zoomToSpan() {
            // Only type 0 moves the camera, and only when there is at least one POI.
            if (mPois != null && mPois.size() > 0) {
                if (mamap == null)
                    return;
                if (mPoiType == 0) {
                    LatLngBounds bounds = getLatLngBounds();
                    mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                            bounds, 200));
                }
            }
        }

        /**
         * Builds bounds from at most the first 10 POIs. zoomToSpan then fits them with 200 pixels
         * of padding.
         */
        private LatLngBounds getLatLngBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (int i = 0; i < 10 && i < mPois.size(); i++) {
                b.include(new LatLng(mPois.get(i).getLatLonPoint()
                        .getLatitude(), mPois.get(i).getLatLonPoint()
                        .getLongitude()));
            }
            return b.build();
        }

        /**
         * Positions marker index at its POI and picks either the pin icon or a thin-bordered label
         * without a logo.
         */
        private MarkerOptions getMarkerOptions(int index) {
            return new MarkerOptions()
                    .position(
                            new LatLng(mPois.get(index).getLatLonPoint()
                                    .getLatitude(), mPois.get(index)
                                    .getLatLonPoint().getLongitude()))
                    .icon(mPoiType == 0 ? getBitmapDescriptor(index) : getCustomViewToBitmap(getTitle(index),null, false));

        }

        protected String getTitle(int index) {
            return mPois.get(index).getTitle();
        }

        protected String getSnippet(int index) {
            return mPois.get(index).getSnippet();
        }

        /**
         * 从marker中得到poi在list的位置。
         *
         * @param marker
         *            marker对象。
         * @return 返回重合poi在list的位置。
         */
        public int getPoiIndex(Marker marker) {
            for (int i = 0; i < mPoiMarks.size(); i++) {
                if (mPoiMarks.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 返回所parse的poiitem。
         *
         * @return 返回所parse的poiitem。
         */
        public PoiItem getPoiItem(int index) {
            if (index < 0 || index >= mPois.size()) {
                return null;
            }
            return mPois.get(index);
        }

        /**
         * Every POI gets the same pin; the index is not used.
         */
        protected BitmapDescriptor getBitmapDescriptor(int arg0) {
            return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.purple_pin));
        }

        /**
         * Inflates the store label layout, picks the thick background for joined stores and the
         * thin one for plain POIs, shows the logo when given, and sets the name. The finished view
         * is then turned into a marker icon with fromView.
         */
        protected BitmapDescriptor getCustomViewToBitmap(String _storeName, Drawable storeHead, boolean isJoinStore) {
            View mInfoWindow = View.inflate(GdMapSearchActivity.this, R.layout.layout_map_marker_store, null);
            RelativeLayout mPRL = (RelativeLayout)mInfoWindow.findViewById(R.id.layout_map_marker_store);
            if (isJoinStore) {
                mPRL.setBackgroundResource(R.drawable.bg_rect_corner_ondine_shape);
            } else {
                mPRL.setBackgroundResource(R.drawable.bg_rect_corner_ondine_thin_shape);
            }

            // 如果有Logo，就显示到头像上
            if (storeHead != null) {
                ImageView mIconIV = (ImageView)mInfoWindow.findViewById(R.id.img_map_marker_store_head);
                mIconIV.setImageDrawable(storeHead);
            }

            TextView mTitleTV = (TextView)mInfoWindow.findViewById(R.id.tv_map_marker_store_name);
            mTitleTV.setText(_storeName);

            return BitmapDescriptorFactory.fromView(mInfoWindow);
        }
    }
    /*  ***********POI  END*********** */


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gd_map_search_sub;
    }

    /**
     * 切换小区返回代码
     */
    @Override
    public void onCommunityInfoData(UserLoginData.CommunityBean data) {
        // 保存最新的切换社区
        UserLoginData userLoginData = ApplicationModule.getInstance().getUserLoginData();
        userLoginData.setCommunity(data);
        ApplicationModule.getInstance().storeUserLoginData(userLoginData);
        finish();
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);

            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(20000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 开始移动图标
     */
    private void startChangeLocation(LatLng newLocation) {
        // Moves the existing location marker only when the new position differs from its current
        // one.
        if (mlocationMarker != null) {
            LatLng curLatlng = mlocationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(newLocation)) {
                mlocationMarker.setPosition(newLocation);
            }
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // mAMapLocation is updated before the error-code check. The first successful fix draws the
        // map through showMap, and later ones only move the marker.
        if (mListener != null && amapLocation != null) {
            mAMapLocation = amapLocation;
            if (amapLocation.getErrorCode() == 0) {
                if (mlocationMarker == null) {
                    showMap(amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getAddress());
                } else {
                    startChangeLocation(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                }
            }
        }
    }

    @Override
    public void onStoreMapList(List<StoreMapData.StoreMapBean> data) {
        // A null list keeps the previous stores, but the POI search still runs, and onPoiSearched
        // then draws stores from this list.
        if(data != null) {
            mStoreMapBeans.clear();
            mStoreMapBeans.addAll(data);
        }
        poiAroundSearchQuery();
    }

    @Override
    public void onError(String errCode, String error) {
        // In store mode a failed store request still leads to the POI search, using whatever store
        // list is already held.
        if (mCurSearchType.equalsIgnoreCase(FIND_STORE_TYPE)) {
            poiAroundSearchQuery();
        }
    }

    /**
     * details内容需要根据Marker标签区分处理
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click. Markers carrying a store bean open its details, and
        // every other marker, including POI pins and the location marker, shows a toast.
        Object obj = marker.getObject();
        if (obj instanceof StoreMapData.StoreMapBean) {
            accessStoreDetails((StoreMapData.StoreMapBean) obj);
        }
        else {
            T.show("该商铺还未入驻~");
        }
        return true;
    }

    private void accessStoreDetails(StoreMapData.StoreMapBean _store) {
        // Opens the joined-store screen with the store's id, name and distance as extras.
        Intent intent = new Intent(this, CheckJoinStoreActivity.class);
        intent.putExtra("_id", _store.getId());
        intent.putExtra("_name", _store.getName());
        intent.putExtra("_extend", _store.getDistance());
        startActivity(intent);
    }

}
