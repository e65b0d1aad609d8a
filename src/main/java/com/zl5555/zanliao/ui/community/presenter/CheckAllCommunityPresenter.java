/*
 * Asks for every community in one city, by city code and token, and gives the view the reply body
 * as raw JSON text, leaving the parsing to the view.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.CheckAllCommunityTask;

/**
 * 全部社区P
 */

public class CheckAllCommunityPresenter extends ManagePresenter<CheckAllCommunityTask> {

    private static final String GET_ALL_COMMUNITY = "allCommunity";

    public CheckAllCommunityPresenter(Context context, CheckAllCommunityTask baseView) {
        super(context, baseView);
    }

    /**
     * 查询城市内的全部社区
     * @param cityCode 城市代码
     */
    public void obtainAllCommunityDatas(String cityCode) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("cityCode", cityCode);
        executeTask(mApiService.queryAllCommunity(params.body()), GET_ALL_COMMUNITY);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // The body is cast to String, not to a model class, so a body of any other type fails the
        // cast here, while a null body passes through as null.
        if (tag.equalsIgnoreCase(GET_ALL_COMMUNITY)) {
            // The body is JSON text: {"community": {name: member count, ...}}.
            mBaseView.onAllCommunityDataList((String) result.getBody());
        }
    }
}
