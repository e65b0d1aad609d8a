/*
 * View callback for a community's list of notices or join applications, both delivered as
 * NoticeBean items.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;

import java.util.List;

public interface CommunityNoticeTask extends BaseView {
    // 社区公告或申请加入社区列表数据
    void onCommunityNoticeList(List<CommunityNoticeData.NoticeBean> noticeLists);
}
