package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.StoreData;

/**
 * View callback that receives store and goods list data together as StoreData.
 */
public interface StoreGoodsListTask extends BaseView {
    // 获取门店，商品列表数据
    void onStoreGoodsList(StoreData storeData);
}
