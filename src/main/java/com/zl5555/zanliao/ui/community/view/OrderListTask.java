/*
 * View callbacks for order lists, either all orders or one store's, both as OrderDetailsBean
 * lists, plus confirmed receipt.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.OrderDetailsData;

import java.util.List;

public interface OrderListTask extends BaseView {
    // 获取订单列表数据
    void onOrderListData(List<OrderDetailsData.OrderDetailsBean> orderLists);
    // 获取具体门店的订单列表数据
    void onStoreOrderListData(List<OrderDetailsData.OrderDetailsBean> orderLists);
    // 确认订单成功
    void onConfirmReceive();
}
