/*
 * Sends a new community notice from the edit screen. createCommunityNotice packs the token and its
 * five arguments into one request. An ok response only triggers onCreateNotice on the view; no
 * body is read.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.EditCommunityNoticeTask;

/**
 * 编辑发送小区通知页面,
 */

public class EditCommunityNoticePresenter extends ManagePresenter<EditCommunityNoticeTask> {

    private static final String CREATE_NOTICE = "createNotice";

    public EditCommunityNoticePresenter(Context mContext, EditCommunityNoticeTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 创建小区通知
     * @param communityId
     * @param title
     * @param content
     * @param image
     * @param type
     */
    public void createCommunityNotice(String communityId, String title, String content, String image, String type){
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("communityId",communityId);
        params.addParam("title",title);
        params.addParam("content",content);
        // The image argument is sent under the key files and passed through unchanged, with no
        // encoding or upload done here.
        params.addParam("files",image);
        params.addParam("type",type);
        executeTask(mApiService.addCommunityNotify(params.body()),CREATE_NOTICE);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // Failures and non-ok results never reach this method; ManagePresenter sends them to the
        // view's onError.
        if(tag.equalsIgnoreCase(CREATE_NOTICE)){
            mBaseView.onCreateNotice();
        }
    }

}
