/*
 * View callbacks for one order: its details, plus success signals for cancel, receipt confirmation
 * and refund request.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.OrderDetailsData;

public interface OrderDetailsTask extends BaseView {
    // 获取订单详细数据
    void onOrderDetailsData(OrderDetailsData.OrderDetailsBean bean);
    // 取消订单成功
    void onOrderCancel();
    // 确认订单成功
    void onOrderReceive();
    // 申请退款成功
    void onOrderRefund();
}
