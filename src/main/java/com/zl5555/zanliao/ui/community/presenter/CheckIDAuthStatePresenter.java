/*
 * Drives the identity-auth review screen. It can query a community's status or resend an edited
 * auth application. Both calls build a request carrying the user's token and pass it to
 * executeTask with a tag. ManagePresenter calls onResponseResult only for ok results, and the tag
 * there picks which view callback fires.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.IdAuthData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CheckIdAuthStateTask;

/**
 * 审核认证页面，展示用
 */

public class CheckIDAuthStatePresenter extends ManagePresenter<CheckIdAuthStateTask> {

    /**
     * Tags route each response back to the right branch. onResponseResult compares them
     * case-insensitively, so two tags that differ only in case would collide.
     */
    private static final String STATUS_COMMUNITY = "statusCommunity";
    private static final String UPDATE_APPLY_COMMUNITY = "updateApply";

    public CheckIDAuthStatePresenter(Context mContext, CheckIdAuthStateTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询小区状态
     * @param communityId 小区id
     */
    public void obtainCommunityStatus(String communityId){
        RequestParams params = new RequestParams();
        // The token is read from the logged-in user's data at the moment of the call, not when the
        // presenter is built.
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("communityId",communityId);
        executeTask(mApiService.queryCommunityStatus(params.body()),STATUS_COMMUNITY);
    }

    /**
     * Resends an existing application. Besides the fields the first-time submit in
     * EditIdAuthInfoPresenter sends, it also carries the bean's id and cancelFlag.
     */
    public void updateCommunityAuthApply(IdAuthData.IdAuthBean idAuthBean){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("id",idAuthBean.getId());
        params.addParam("communityId",idAuthBean.getCommunityId());
        params.addParam("communityName",idAuthBean.getCommunityName());
        params.addParam("memberName",idAuthBean.getMemberName());
        params.addParam("cardType",idAuthBean.getCardType());
        params.addParam("cardName","");
        params.addParam("applyReason",idAuthBean.getApplyReason());
        params.addParam("realName",idAuthBean.getRealName());
        params.addParam("idCard",idAuthBean.getIdCard());
        params.addParam("picture",idAuthBean.getPicture());
        params.addParam("phone",idAuthBean.getPhone());
        params.addParam("cancelFlag",idAuthBean.getCancelFlag());
        executeTask(mApiService.updateCommunityApply(params.body()),UPDATE_APPLY_COMMUNITY);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(STATUS_COMMUNITY)){
            // The status body is cast to IdAuthData and only its title reaches the view. A body of
            // any other type would throw ClassCastException here.
            IdAuthData idAuthData = (IdAuthData) result.getBody();
            mBaseView.onCommunityStatus(idAuthData.getTitle());
        }else if(tag.equalsIgnoreCase(UPDATE_APPLY_COMMUNITY)){
            // No body is read for an update; the view is only told that it succeeded.
            mBaseView.onAuthUpdateSuccess();
        }
    }
}
