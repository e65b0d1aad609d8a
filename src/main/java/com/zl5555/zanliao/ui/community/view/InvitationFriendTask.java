/*
 * View callback that receives one bean with invitation amount and red packet info.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.InviteInfoData;

public interface InvitationFriendTask extends BaseView {
    // 金额与红包信息
    void onInviteInfoData(InviteInfoData.InviteInfoBean bean);
}
