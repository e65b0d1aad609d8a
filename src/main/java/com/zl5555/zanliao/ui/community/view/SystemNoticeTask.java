/*
 * View callback that receives one page of system message beans from SystemNoticePresenter, ten per
 * page.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.SystemNoticeData;

import java.util.List;

public interface SystemNoticeTask extends BaseView {
    // 系统消息列表数据
    void onSystemNoticeDatas(List<SystemNoticeData.SystemNoticeBean> systemLists);
}
