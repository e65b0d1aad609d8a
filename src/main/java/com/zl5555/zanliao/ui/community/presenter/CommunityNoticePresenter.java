/*
 * Pages through the community notice list. The request carries no community id, only the token,
 * the page number and the ROWS page size. The notice list from the ok response is forwarded to the
 * view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CommunityNoticeTask;

/**
 * 小区通知P
 */

public class CommunityNoticePresenter extends ManagePresenter<CommunityNoticeTask> {

    private static final String GET_NOTICE_LIST = "noticeList";

    public CommunityNoticePresenter(Context mContext, CommunityNoticeTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询通知列表
     * @param page
     */
    public void obtainCommunityNoticeList(int page){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("pageNum",page);
        // Every page asks for ROWS (10) notices. A caller that gets fewer than 10 back has reached
        // the last page.
        params.addParam("pageSize",ROWS);
        executeTask(mApiService.queryCommunityNotifyList(params.body()),GET_NOTICE_LIST);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_NOTICE_LIST)){
            CommunityNoticeData communityNoticeData= (CommunityNoticeData) result.getBody();
            // Only the notice list inside the wrapper reaches the view.
            mBaseView.onCommunityNoticeList(communityNoticeData.getNotitys());
        }
    }

}
