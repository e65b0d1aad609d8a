/*
 * Loads one notice by id and can delete it. Both requests carry the token and notifyId and differ
 * only in endpoint and tag. For the details tag, onResponseResult sends the loaded
 * CommunityNoticeData to the view. For the delete tag, it only signals success and reads no body.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.NoticeDetailsTask;

/**
 * 小区通知详情P
 */

public class NoticeDetailsPresenter extends ManagePresenter<NoticeDetailsTask> {

    private static final String GET_NOTICE_DETAILS ="getNoticeDetails";
    private static final String DEL_NOTICE_DETAILS ="delNoticeDetails";

    public NoticeDetailsPresenter(Context mContext, NoticeDetailsTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 加载查看通知详情
     * @param notifyId 通知id
     */
    public void obtainNoticeDetailsData(String notifyId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("notifyId",notifyId);
        executeTask(mApiService.queryCommunityNotifyDetails(params.body()),GET_NOTICE_DETAILS);
    }

    /**
     * 删除通知详情
     * @param notifyId  通知id
     */
    public void deleteNoticeDetails(String notifyId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("notifyId",notifyId);
        // Load and delete can both be pending at once; each answer is routed by its own tag.
        executeTask(mApiService.deleteCommunityNotifyDetails(params.body()),DEL_NOTICE_DETAILS);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_NOTICE_DETAILS)){
            // Details use the same CommunityNoticeData type as the notice list, but here the whole
            // object is forwarded rather than a list from it.
            CommunityNoticeData communityNoticeData = (CommunityNoticeData) result.getBody();
            mBaseView.onNoticeDetailsData(communityNoticeData);
        }else if(tag.equalsIgnoreCase(DEL_NOTICE_DETAILS)){
            // A delete gives the view no data back, only the success signal.
            mBaseView.onDelNoticeDetails();
        }
    }


}
