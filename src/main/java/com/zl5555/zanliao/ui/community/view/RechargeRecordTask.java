/*
 * View callback that receives the user's past recharges as a list of record beans.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.RechargeRecordData;

import java.util.List;

public interface RechargeRecordTask extends BaseView {
    // 充值记录列表数据
    void onRechargeRecordListData(List<RechargeRecordData.RechargeRecordBean> recordBeanLists);
}
