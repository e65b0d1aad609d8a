/*
 * View callbacks for editing an address: one address's details, and success of an update or add.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.AddressData;

public interface AddressEditTask extends BaseView {
    // 地址信息详情获取
    void onAddressData(AddressData.AddressBean bean);

    // 更新或添加操作成功
    void onOperationSuccess();
}
