/*
 * View callback that receives community member data as one CommunityUserData object.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.CommunityUserData;

public interface CommunityMemberTask extends BaseView {
    // 社区的成员列表信息
    void onCommunityMemberDatas(CommunityUserData communityUserData);
}
