/*
 * View callback for all communities, delivered as a single String of names.
 */
package com.zl5555.zanliao.ui.community.view;

public interface CheckAllCommunityTask extends BaseView {
    // 获取所有社区列表
    void onAllCommunityDataList(String communityNamesData);
}
