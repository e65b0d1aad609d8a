/*
 * View callback that receives only the wallet bean unwrapped by WalletPresenter.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.WalletData;

public interface WalletTask extends BaseView {
    // 我的钱包数据
    void onWalletIndex(WalletData.WalletBean bean);
}
