/*
 * Requests one page of platform messages with the logged-in user's token and hands the returned
 * list to a SystemNoticeTask view. obtainPlatformMessageDatas builds the request body and starts
 * it under a tag. onResponseResult matches that tag, unwraps the SystemNoticeData body and
 * forwards its list.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.SystemNoticeData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.SystemNoticeTask;

/**
 * 系统消息列表数据
 */

public class SystemNoticePresenter extends ManagePresenter<SystemNoticeTask> {
    /**
     * Tag for the platform message request. The same constant is passed to executeTask and
     * compared, ignoring case, in onResponseResult.
     */
    private static final String GET_PLATFORM_MSG = "platformMsg";

    public SystemNoticePresenter(Context context, SystemNoticeTask baseView) {
        super(context, baseView);
    }

    /**
     * 获取系统消息列表数据
     * @param pageNum
     */
    public void obtainPlatformMessageDatas(int pageNum) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("pageNum", pageNum);
        // The page size is fixed at 10, so paging forward only changes pageNum.
        params.addParam("pageSize", 10);
        executeTask(mApiService.queryPlatformMessageList(params.body()), GET_PLATFORM_MSG);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if (tag.equalsIgnoreCase(GET_PLATFORM_MSG)) {
            // The cast assumes the body for this tag is a SystemNoticeData; any other type throws
            // ClassCastException.
            SystemNoticeData data = (SystemNoticeData) result.getBody();
            mBaseView.onSystemNoticeDatas(data.getList());
        }
    }
}
