/*
 * View callbacks for withdrawing balance: withdrawal success, and the user's bank card list to
 * pick from.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.BankCardData;

import java.util.List;

public interface BalanceExtractTask extends BaseView {

    // 提现成功
    void onExtractSuccess();
    // 获取银行卡列表数据
    void onBankCardList(List<BankCardData.BankCardBean> bankLists);
}
