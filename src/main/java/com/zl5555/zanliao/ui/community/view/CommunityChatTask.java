/*
 * View callback that receives the whole CommunityLoadData for the community chat screen.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.CommunityLoadData;

public interface CommunityChatTask extends BaseView {
    // 社区聊天信息数据
    void onCommunityLoadInfo(CommunityLoadData loadData);
}
