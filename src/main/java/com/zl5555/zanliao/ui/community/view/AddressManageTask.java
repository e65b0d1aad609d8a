/*
 * View callbacks for address management: the address list, and the bean just set as default.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.ui.community.model.AddressData;

import java.util.List;

public interface AddressManageTask extends BaseView {
    // 地址列表
    void onAddressListData(List<AddressData.AddressBean> lists);
    // 设为默认地址
    void onDefaultAddress(AddressData.AddressBean bean);
}
