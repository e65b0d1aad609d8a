/*
 * View callback for showing a community's dynamic feed, delivered as a list of dynamic beans.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.DynamicData;

import java.util.List;

public interface CommunityDynamicTask extends BaseView {
    // 社区动态数据列表展示
    void onCommunityDynamicDatas(List<DynamicData.DynamicBean> dynamicLists);
}
