/*
 * Requests one page of read-status entries for a community notice and hands the parsed
 * CommunityUserData to the NoticeStateTask view. obtainNoticeStateList builds a token-bearing
 * request and starts it under a string tag. The base presenter later calls onResponseResult with
 * that tag, and the tag is how the reply is routed back.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.CommunityUserData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.NoticeStateTask;

public class NoticeStatePresenter extends ManagePresenter<NoticeStateTask> {

    private static final String GET_NOTICE_STATE_LISt = "noticeStateList";
    public NoticeStatePresenter(Context context, NoticeStateTask baseView) {
        super(context, baseView);
    }

    public void obtainNoticeStateList(String communityId,String notifyId,String status,int pageNum){

        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("communityId",communityId);
        requestParams.addParam("notifyId",notifyId);
        requestParams.addParam("status", status);
        requestParams.addParam("pageNum", pageNum);
        // Page size is fixed at 10 here, so callers only choose pageNum.
        requestParams.addParam("pageSize", 10);
        executeTask(mApiService.queryCommunityNotifyRead(requestParams.body()), GET_NOTICE_STATE_LISt);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        if (tag.equalsIgnoreCase(GET_NOTICE_STATE_LISt)) {
            CommunityUserData communityUserData = (CommunityUserData) httpResult.getBody();
            mBaseView.onNoticeStateData(communityUserData);
        }
    }
}
