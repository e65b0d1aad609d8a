/*
 * Requests the banner adverts for one placement with the user's token and hands the banner list to
 * the view, or null when the reply has no body.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.BannerData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.AdvertiseTask;

/**
 * 广告轮播图P
 */

public class AdvertisePresenter extends ManagePresenter<AdvertiseTask> {

    private static final String GET_ADVERTISE = "advertise";

    public AdvertisePresenter(Context mContext, AdvertiseTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询广告
     * @param type 广告位置: "1" 商城首页, "2" 社区聊天
     */
    public void obtainAdvertiseData(String type) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("type", type);
        executeTask(mApiService.queryAdvertiseList(params.body()), GET_ADVERTISE);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // Only the advert tag is handled. A missing body gives the view null rather than an empty
        // list, and a null list from the body passes through unchanged.
        if (tag.equalsIgnoreCase(GET_ADVERTISE)) {
            BannerData bannerData = (BannerData) result.getBody();
            mBaseView.onBannerDataList(bannerData == null ? null : bannerData.getList());
        }
    }
}
