/*
 * Joins the user to a community identified by name and region codes and reports the joined
 * community to the SwitchCommunityTask view. The reply body is a UserLoginData, and only its
 * getCommunity result is passed on.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.SwitchCommunityTask;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

public class SwitchCommunityPresenter extends ManagePresenter<SwitchCommunityTask> {

    private static final String JOIN_COMMUNITY = "JoinCommunity";

    public SwitchCommunityPresenter(Context context, SwitchCommunityTask baseView) {
        super(context, baseView);
    }

    public void obtainJoinCommunityData(String communityName,String provinceId,String cityId,String areaId){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        // The community name goes out under the "address" key, and the area id under "properCode".
        requestParams.addParam("address", communityName);
        requestParams.addParam("provinceCode", provinceId);
        requestParams.addParam("cityCode", cityId);
        requestParams.addParam("properCode", areaId);
        executeTask(mApiService.joinCommunity(requestParams.body()), JOIN_COMMUNITY);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        if (tag.equalsIgnoreCase(JOIN_COMMUNITY)) {
            // The login data held by mAppModule is not changed here; only the view receives the
            // new community.
            UserLoginData userLoginData = (UserLoginData) httpResult.getBody();
            mBaseView.onCommunityInfoData(userLoginData.getCommunity());
        }
    }
}
