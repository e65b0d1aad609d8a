/*
 * Fetches the current user's invitation details using only the login token, and passes the
 * InviteInfo part of the ok response to the view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.InviteInfoData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.InvitationFriendTask;

/**
 * 邀请详情P
 */

public class InvitationFriendPresenter extends ManagePresenter<InvitationFriendTask> {

    private static final String GET_INVITE_INFO ="inviteInfoData";

    public InvitationFriendPresenter(Context mContext, InvitationFriendTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 获取邀请信息
     */
    public void obtainInvitateInfodata(){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        // The body holds nothing but the token, so the result depends only on which user is logged
        // in.
        executeTask(mApiService.queryInviteInfoData(params.body()),GET_INVITE_INFO);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if(tag.equalsIgnoreCase(GET_INVITE_INFO)){
            InviteInfoData inviteInfoData = (InviteInfoData) result.getBody();
            // InviteInfoData is unpacked here, so the view only sees getInviteInfo().
            mBaseView.onInviteInfoData(inviteInfoData.getInviteInfo());
        }
    }
}
