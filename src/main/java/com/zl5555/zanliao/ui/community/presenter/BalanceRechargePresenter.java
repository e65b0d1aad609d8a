/*
 * Fetches the preset top-up amounts with the user's token and passes their list to the view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.RechargePriceDataTask;

/**
 * 余额充值金额列表P
 */

public class BalanceRechargePresenter extends ManagePresenter<RechargePriceDataTask> {

    private static final String GET_RECHARGE_PRICE = "rechargePrice";

    public BalanceRechargePresenter(Context context, RechargePriceDataTask baseView) {
        super(context, baseView);
    }

    /**
     * 获取充值金额选项
     */
    public void obtainRechargePriceData() {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.queryRechargePriceList(params.body()), GET_RECHARGE_PRICE);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // A missing body and a missing list both reach the view as null, unlike the address and
        // account lists, which become empty. Other tags are ignored.
        if (tag.equalsIgnoreCase(GET_RECHARGE_PRICE)) {
            RechargePriceData rechargePriceData = (RechargePriceData) result.getBody();
            mBaseView.onRechargeDataList(rechargePriceData == null ? null : rechargePriceData.getList());
        }
    }
}
