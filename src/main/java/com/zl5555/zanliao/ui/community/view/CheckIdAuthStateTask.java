package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.IdAuthData;

/**
 * View callbacks for community identity checks: status update success, and the user's current auth
 * status bean.
 */
public interface CheckIdAuthStateTask extends BaseView {
    // 社区更新认证状态成功
    void onAuthUpdateSuccess();
    // 查看社区用户的认证状态
    void onCommunityStatus(IdAuthData.IdAuthBean bean);
}
