/*
 * View callback signalling that a new community notice was published.
 */
package com.zl5555.zanliao.ui.community.view;

public interface EditCommunityNoticeTask extends BaseView {
    // 创建公告信息发布成功
    void onCreateNotice();
}
