/*
 * View callback that receives the selectable recharge amounts as a list of recharge beans.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.RechargePriceData;

import java.util.List;

public interface RechargePriceDataTask extends BaseView {
    // 充值金额列表数据获取
    void onRechargeDataList(List<RechargePriceData.RechargeBean> rechargeLists);
}
