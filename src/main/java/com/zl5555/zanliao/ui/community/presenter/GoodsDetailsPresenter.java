/*
 * Serves the goods details screen: it loads details for promoted goods or store goods and creates
 * orders for them. Each public method sends one request with the user's token and its own tag.
 * orderCreate picks one of two order endpoints depending on whether a storeId is given, and both
 * share the SUBMIT_ORDER_DATA tag. onResponseResult switches on the tag and casts the body to the
 * type each request returns. For orders it parses the body as a JSON string to get the transaction
 * id and order id.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zl5555.zanliao.ui.community.model.GoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.GoodsDetailsTask;

/**
 * 商品详情页面P
 */

public class GoodsDetailsPresenter extends ManagePresenter<GoodsDetailsTask> {

    private static final String GET_GOODS_DETAIL = "goodsDetail";
    private static final String GET_STORE_GOODS_DETAIL = "storeGoodsDetail";
    private static final String SUBMIT_ORDER_DATA = "submitOrder";

    public GoodsDetailsPresenter(Context mContext, GoodsDetailsTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查付广场，推广任务商品详情
     * @param goodsId 商品id
     * @param type 类型
     * @param planId 计划id
     */
    public void obtainGoodsDetailsById(String goodsId,String type,String planId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("goodsId",goodsId);
        params.addParam("type",type);
        params.addParam("planId",planId);
        executeTask(mApiService.queryGoodsDetail(params.body()),GET_GOODS_DETAIL);
    }

    /**
     * 获取商城商品详情
     * @param storeId 店铺id
     * @param goodsId 商品id
     * @param goodsDetailId 商品详情id
     */
    public void obtainStoreGoodsDetails(String storeId,String goodsId,String goodsDetailId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("storeId",storeId);
        params.addParam("goodsId",goodsId);
        params.addParam("goodsDetailId",goodsDetailId);
        executeTask(mApiService.queryStoreGoodsDetail(params.body()),GET_STORE_GOODS_DETAIL);
    }

    /**
     * storeId chooses the path. If it is null or empty (TextUtils.isEmpty), this is a plan order:
     * planId is sent to orderCreate. Otherwise it is a store order: storeId is sent to
     * storeOrderCreate. Each request leaves out the other id. For example, storeId null with
     * planId p7 posts planId p7 and no storeId.
     */
    public void orderCreate(String goodsId,String goodsDetailId,
                            String planId, int goodsNumber,String sumPrice,String salePrice,
                            String storeId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("platForm","1");
        params.addParam("goodsId",goodsId);
        params.addParam("goodsDetailId",goodsDetailId);
        // goodsNumber is an int while both prices arrive as strings already formatted by the
        // caller. Nothing here checks that sumPrice matches goodsNumber times salePrice.
        params.addParam("goodsNumber",goodsNumber);
        params.addParam("sumPrice",sumPrice);
        params.addParam("salePrice",salePrice);
        if(TextUtils.isEmpty(storeId)){
            params.addParam("planId",planId);
            executeTask(mApiService.orderCreate(params.body()),SUBMIT_ORDER_DATA);
        }else{
            params.addParam("storeId",storeId);
            executeTask(mApiService.storeOrderCreate(params.body()),SUBMIT_ORDER_DATA);
        }
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // A switch on a String matches case-sensitively, unlike the equalsIgnoreCase checks in the
        // other presenters. An unknown tag falls through and does nothing.
        switch (tag){
            case GET_GOODS_DETAIL:
                mBaseView.onGoodsDetailData((GoodsDetailsData)result.getBody());
                break;
                // 商城解析有一点不同
            case GET_STORE_GOODS_DETAIL:
                // Store details arrive wrapped, so only getGoods() is forwarded. Promoted goods
                // details, by contrast, go to the view as the whole GoodsDetailsData.
                StoreGoodsDetailsData storeGoodsDetailsData = (StoreGoodsDetailsData) result.getBody();
                mBaseView.onStoreGoodsDetailsData(storeGoodsDetailsData.getGoods());
                break;
            case SUBMIT_ORDER_DATA:
                // Both order endpoints share this branch and must return the body as a JSON
                // string; a body of another type would throw ClassCastException. fastjson
                // getString gives null when transId or orderId is missing.
                JSONObject jsonObject = JSON.parseObject((String) result.getBody());
                mBaseView.onSubmitOrderSuccess(jsonObject.getString("transId"),jsonObject.getString("orderId"));
                break;
        }
    }
}
