/*
 * Fetches the list of exposure options for the influence screen, using only the user's token. The
 * ok response is read as RechargePriceData, and its list goes to the view through
 * onRechargeDataList.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.RechargePriceDataTask;

/**
 * 影响力列表P
 */

public class ExposeDegreePresenter extends ManagePresenter<RechargePriceDataTask> {

    private static final String GET_EXPOSE_DATA = "exposeData";

    public ExposeDegreePresenter(Context mContext, RechargePriceDataTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查浏览影响力列表
     */
    public void obtainExposeDatas(){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.takeExposeDataList(params.body()),GET_EXPOSE_DATA);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_EXPOSE_DATA)){
            RechargePriceData rechargePriceData = (RechargePriceData) result.getBody();
            // Only the list is passed on; the RechargePriceData wrapper itself stays here.
            mBaseView.onRechargeDataList(rechargePriceData.getList());
        }
    }
}
