/*
 * View callbacks for a goods page: goods details with purchase options, a placed order's trade
 * number and order id, and store goods details.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.GoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;

public interface GoodsDetailsTask extends BaseView {
    // 获取商品信息数据，购买方式数据结果
    void onGoodsDetailData(GoodsDetailsData detailsData);
    // 下单成功
    void onSubmitOrderSuccess(String tradeNo, String orderId);
    // 获取门店商品详细数据信息
    void onStoreGoodsDetailsData(StoreGoodsDetailsData.GoodsDetailsBean bean);
}
