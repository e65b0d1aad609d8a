/*
 * Fetches the logged-in user's wallet summary and delivers its wallet part to a WalletTask view.
 * obtainWalletIndexData starts the request under a tag, and onResponseResult unwraps the
 * WalletData body for that tag.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.WalletData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.WalletTask;

/**
 * 我的钱包数据获取
 */

public class WalletPresenter extends ManagePresenter<WalletTask> {
    private static final String WALLET_INDEX = "walletIndex";

    public WalletPresenter(Context context, WalletTask baseView) {
        super(context, baseView);
    }

    /**
     * 获取我的钱包数据
     */
    public void obtainWalletIndexData() {
        RequestParams params = new RequestParams();
        // The token is added as a plain parameter named token rather than through addToken.
        params.addParam("token", mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.walletIndex(params.body()), WALLET_INDEX);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if (tag.equalsIgnoreCase(WALLET_INDEX)) {
            // Only the nested wallet bean reaches the view; the rest of WalletData stops here.
            WalletData data = (WalletData) result.getBody();
            mBaseView.onWalletIndex(data.getWallet());
        }
    }
}
