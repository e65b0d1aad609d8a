/*
 * Pages through promoted goods of a given type. The request sends the token, type, page number and
 * ROWS page size. The goods list from the ok response is passed to the view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.GoodsListData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.GoodsListTask;

/**
 * 商品列表页面P
 */

public class GoodsListPresenter extends ManagePresenter<GoodsListTask> {
    private static final String GET_GOODS_LIST = "goodsList";

    public GoodsListPresenter(Context mContext, GoodsListTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询商品推广列表
     * @param type 类型
     * @param page 页数
     */
    public void obtainGoodsDataList(String type,int page){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("platFrom","1");
        params.addParam("type",type);
        params.addParam("pageNum",page);
        params.addParam("pageSize",ROWS);
        // Each page asks for ROWS (10) items, the same size the other paged presenters use.
        executeTask(mApiService.queryGoodsList(params.body()),GET_GOODS_LIST);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_GOODS_LIST)){
            GoodsListData goodsListData = (GoodsListData) result.getBody();
            // Only getGoodsList() is forwarded; the view gets the list, not the GoodsListData
            // wrapper.
            mBaseView.onGoodsDataList(goodsListData.getGoodsList());
        }
    }

}
