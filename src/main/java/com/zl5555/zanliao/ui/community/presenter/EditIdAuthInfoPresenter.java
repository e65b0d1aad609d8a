/*
 * Submits a first-time identity-auth application for a community. submitIdAuthInfo copies the
 * bean's fields into a request with the user's token and sends it to applyCommunity. An ok
 * response fires the view's onIdAuthSubmitSuccess. Non-ok responses and failures reach onError
 * through ManagePresenter.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.IdAuthData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.EditIdAuthInfoTask;

/**
 * 编辑身份认证信息页面P,提交身份认证信息
 */

public class EditIdAuthInfoPresenter extends ManagePresenter<EditIdAuthInfoTask> {

    private static final String SUBMIT_ID_AUTH = "submitIdAuth";

    public EditIdAuthInfoPresenter(Context mContext, EditIdAuthInfoTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 提交身份认证信息
     * @param idAuthBean
     */
    public void submitIdAuthInfo(IdAuthData.IdAuthBean idAuthBean){
        // Expects a filled IdAuthBean. Unlike the update in CheckIDAuthStatePresenter, it sends no
        // id and no cancelFlag.
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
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
        executeTask(mApiService.applyCommunity(params.body()),SUBMIT_ID_AUTH);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // The response body is not inspected; reaching this branch already means the result was
        // ok.
        if(tag.equalsIgnoreCase(SUBMIT_ID_AUTH)){
            mBaseView.onIdAuthSubmitSuccess();
        }
    }

}
