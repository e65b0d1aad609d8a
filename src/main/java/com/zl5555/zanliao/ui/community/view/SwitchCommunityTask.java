/*
 * View callback that receives the selected community's info bean from the user login data.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.login.bean.UserLoginData;

public interface SwitchCommunityTask extends BaseView {
    // 社区信息数据
    void onCommunityInfoData(UserLoginData.CommunityBean communityBean);
}
