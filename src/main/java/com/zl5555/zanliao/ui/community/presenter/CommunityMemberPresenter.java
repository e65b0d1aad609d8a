/*
 * Fetches one page of a community's member list, sized by ROWS, and delivers the ok response to
 * the view. The request and the response are matched through the GET_COMMUNITY_MEMBER tag.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.CommunityUserData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CommunityMemberTask;

/**
 * 小区成员列表P
 */

public class CommunityMemberPresenter extends ManagePresenter<CommunityMemberTask> {

    private static final String GET_COMMUNITY_MEMBER = "communityMember";

    public CommunityMemberPresenter(Context mContext, CommunityMemberTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查看小区成员列表
     * @param communityId
     * @param page
     */
    public void obtainCommunityMemberDatas(String communityId,int page){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("communityId",communityId);
        params.addParam("pageNum",page);
        // pageSize is fixed at ROWS (10), so a caller cannot ask for a different page size through
        // this method.
        params.addParam("pageSize",ROWS);
        executeTask(mApiService.queryCommunityMember(params.body()),GET_COMMUNITY_MEMBER);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_COMMUNITY_MEMBER)){
            CommunityUserData communityUserData = (CommunityUserData) result.getBody();
            // Unlike the posts presenter, this one forwards the whole CommunityUserData wrapper to
            // the view, not just a list.
            mBaseView.onCommunityMemberDatas(communityUserData);
        }
    }

}
