/*
 * Fetches stores to mark on a map, either near a coordinate or by a name keyword, and hands the
 * resulting list to the StoreMapListTask view. The two requests use separate tags, but
 * onResponseResult treats them alike and reads the list from StoreMapData. Because of that, the
 * view cannot tell which search produced a given list.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.StoreMapData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.StoreMapListTask;

public class StoreMapListPresenter extends ManagePresenter<StoreMapListTask> {

    private static final String GET_STORE_MAP_LIST = "storeMapList";
    private static final String GET_STORE_FUZZY_LIST = "storeFuzzyList";

    public StoreMapListPresenter(Context context, StoreMapListTask baseView) {
        super(context, baseView);
    }



    /**
     * 根据经纬度 返回地图上标点集合
     * @param latitude
     * @param longitude
     */
    public void obtainStoreMapList(double latitude,double longitude){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        // Coordinates are sent as strings through String.valueOf; for example 31.5 becomes "31.5",
        // the same string form the keyword search receives from its caller.
        requestParams.addParam("lat", String.valueOf(latitude));
        requestParams.addParam("lon", String.valueOf(longitude));
        executeTask(mApiService.getStoreMapList(requestParams.body()), GET_STORE_MAP_LIST);
    }

    /**
     *  根据关键字搜索商家 返回地图上标点商户集合
     * @param keyword
     * @param page
     */
    public void obtainStoreFuzzyList(String keyword,int page,String latitude,String longitude){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("name", keyword);
        // This endpoint pages with "page" and "limit" rather than pageNum and pageSize, and limit
        // is fixed at 10.
        requestParams.addParam("page", page);
        requestParams.addParam("limit", 10);
        requestParams.addParam("lat", latitude);
        requestParams.addParam("lon", longitude);
        executeTask(mApiService.queryStoreFuzzyList(requestParams.body()), GET_STORE_FUZZY_LIST);
    }


    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        if(tag.equalsIgnoreCase(GET_STORE_MAP_LIST) || tag.equalsIgnoreCase(GET_STORE_FUZZY_LIST)){
            StoreMapData storeMapData = (StoreMapData) httpResult.getBody();
            mBaseView.onStoreMapList(storeMapData.getList());
        }
    }
}
