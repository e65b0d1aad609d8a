/*
 * View callback for the handling state of a join application, given as CommunityUserData.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.CommunityUserData;

public interface NoticeStateTask extends BaseView {
    // 查看申请通知的处理状态
    void onNoticeStateData(CommunityUserData communityUserData);
}
