/*
 * Loads one page of goods for a given store, ten per page, and passes the whole StoreData reply to
 * the StoreGoodsListTask view without unwrapping it. The request and its reply are linked only by
 * the GET_STORE_GOODS_LIST tag.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.StoreData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.StoreGoodsListTask;

public class StoreGoodsListPresenter extends ManagePresenter<StoreGoodsListTask> {

    private static final String GET_STORE_GOODS_LIST = "storeGoodsList";

    public StoreGoodsListPresenter(Context context, StoreGoodsListTask baseView) {
        super(context, baseView);
    }

    public void obtainStoreGoodsList(String storeId,int page){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("storeId", storeId);
        // The page argument is sent as pageNum, the same key the other paged requests in this
        // package use.
        requestParams.addParam("pageNum", page);
        requestParams.addParam("pageSize", 10);
        executeTask(mApiService.getStoreGoodsList(requestParams.body()), GET_STORE_GOODS_LIST);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        if(tag.equalsIgnoreCase(GET_STORE_GOODS_LIST)){
            StoreData storeData = (StoreData) httpResult.getBody();
            mBaseView.onStoreGoodsList(storeData);
        }
    }
}
