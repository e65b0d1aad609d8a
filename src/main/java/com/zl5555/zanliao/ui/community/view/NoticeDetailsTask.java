/*
 * View callbacks for one community notice: its full data, and success of deleting it.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;

public interface NoticeDetailsTask extends BaseView {
    // 获取社区公告详细数据
    void onNoticeDetailsData(CommunityNoticeData noticeData);
    // 删除社区公告
    void onDelNoticeDetails();
}
