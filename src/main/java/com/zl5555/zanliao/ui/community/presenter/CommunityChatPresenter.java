/*
 * Loads a community's information for the chat screen. obtainCommunityLoadInfo sends the token and
 * community id. The ok response comes back under LOAD_COMMUNITY, and its whole body goes to the
 * view as CommunityLoadData.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.CommunityLoadData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CommunityChatTask;

/**
 * 加载小区相关信息
 */

public class CommunityChatPresenter extends ManagePresenter<CommunityChatTask> {

    private static final String LOAD_COMMUNITY = "loadCommunity";

    public CommunityChatPresenter(Context mContext, CommunityChatTask baseView) {
        super(mContext, baseView);
    }

    public void obtainCommunityLoadInfo(String communityId){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("communityId",communityId);
        executeTask(mApiService.loadCommunity(params.body()),LOAD_COMMUNITY);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // Any other tag is ignored, since this presenter issues only this one request.
        if(tag.equalsIgnoreCase(LOAD_COMMUNITY)){
            CommunityLoadData communityLoadData = (CommunityLoadData) result.getBody();
            mBaseView.onCommunityLoadInfo(communityLoadData);
        }
    }

}
