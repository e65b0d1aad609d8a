/*
 * Loads one page of recharge records, optionally limited by a charge date, and hands the record
 * list to the RechargeRecordTask view. The request is tagged, so onResponseResult can recognise
 * the reply and unwrap RechargeRecordData.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.RechargeRecordTask;

import java.util.Date;

public class RechargeRecordPresenter extends ManagePresenter<RechargeRecordTask> {

    private static final String RECHARHE_RECORD = "rechargeRecord";

    public RechargeRecordPresenter(Context context, RechargeRecordTask baseView) {
        super(context, baseView);
    }

    public void obtainRechargeRecordListData(int pageNum,String type,Date date){

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("token", mAppModule.getUserLoginData().getToken());
        requestParams.addParam("type", type);
        // With a null date the chargeDate field is left out entirely; otherwise the date is turned
        // into a string with the DateUtils.dateFormatYM pattern.
        if(date != null){
            requestParams.addParam("chargeDate", DateUtils.getStringByFormat(date, DateUtils.dateFormatYM));
        }

        requestParams.addParam("pageNum", pageNum);
        // Page size is fixed at 10, and callers choose only the page number.
        requestParams.addParam("pageSize", 10);
        executeTask(mApiService.checkRechargeRecord(requestParams.body()), RECHARHE_RECORD);

    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        if(tag.equalsIgnoreCase(RECHARHE_RECORD)){
            RechargeRecordData rechargeRecordData = (RechargeRecordData) httpResult.getBody();
            mBaseView.onRechargeRecordListData(rechargeRecordData.getList());
        }
    }
}
