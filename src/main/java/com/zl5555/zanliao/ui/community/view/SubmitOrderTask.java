/*
 * View callbacks after checkout: the created order's trade data, and that order's detail bean.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.OrderDetailsData;

public interface SubmitOrderTask extends BaseView {
    // 下单成功
    void onSubmitOrderSuccess(OrderDetailsData tradeData);
    // 订单详情
    void onOrderDetailsData(OrderDetailsData.OrderDetailsBean bean);
}
