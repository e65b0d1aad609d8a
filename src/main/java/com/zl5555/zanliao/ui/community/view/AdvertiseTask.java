/*
 * View callback that receives the list of banner beans for the advertising carousel.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.BannerData;

import java.util.List;

public interface AdvertiseTask extends BaseView {
    // 广告轮播图数据
    void onBannerDataList(List<BannerData.BannerBean> lists);
}
