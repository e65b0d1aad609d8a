/*
 * Pages through a community's posts. Each call sends the token, community id, page number and the
 * fixed page size ROWS from ManagePresenter. Only the list from the ok response is handed to the
 * view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.DynamicData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CommunityDynamicTask;

/**
 * 小区动态P
 */

public class CommunityDynamicPresenter extends ManagePresenter<CommunityDynamicTask> {

    private static final String GET_COMMUNITY_DYNAMIC = "communityDynamic";

    public CommunityDynamicPresenter(Context mContext, CommunityDynamicTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询小区动态
     * @param communityId  小区id
     * @param page 页数
     */
    public void obtainCommunityDynamicDatas(String communityId,int page){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("communityId",communityId);
        // The caller owns paging. Nothing here tracks the current page, so loading more means
        // calling again with the next page number.
        params.addParam("pageNum",page);
        params.addParam("pageSize",ROWS);
        executeTask(mApiService.queryCommunityDynamic(params.body()),GET_COMMUNITY_DYNAMIC);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_COMMUNITY_DYNAMIC)){
            DynamicData dynamicData = (DynamicData) result.getBody();
            // Only getList() is forwarded; the rest of the DynamicData wrapper does not reach the
            // view.
            mBaseView.onCommunityDynamicDatas(dynamicData.getList());
        }
    }

}
