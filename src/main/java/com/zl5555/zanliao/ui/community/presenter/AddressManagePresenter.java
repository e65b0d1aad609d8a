/*
 * Loads the user's shipping-address list and default address, sending only the token, and passes
 * the results to the list view. Both replies come back through onResponseResult. It casts the body
 * to AddressData for either tag and substitutes an empty list or null when parts are missing.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.AddressManageTask;

import java.util.ArrayList;

/**
 * 收货地址列表P
 */

public class AddressManagePresenter extends ManagePresenter<AddressManageTask> {

    private static final String GET_ADDRESS_LIST = "addressList";
    private static final String GET_DEFAULT_ADDRESS = "defaultAddress";

    public AddressManagePresenter(Context mContext, AddressManageTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询地址列表
     */
    public void obtainAddressListData() {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.queryAddressList(params.body()), GET_ADDRESS_LIST);
    }

    /**
     * 查询默认地址, 没有时回调null
     */
    public void obtainDefaultAddress() {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.queryDefaultAddress(params.body()), GET_DEFAULT_ADDRESS);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // The cast runs before the tag check, so both replies are expected to carry an AddressData
        // body or null.
        AddressData addressData = (AddressData) result.getBody();
        if (tag.equalsIgnoreCase(GET_ADDRESS_LIST)) {
            // The views read the list's size, so no list comes through as an empty one.
            mBaseView.onAddressListData(addressData == null || addressData.getAddressList() == null
                    ? new ArrayList<>() : addressData.getAddressList());
        } else if (tag.equalsIgnoreCase(GET_DEFAULT_ADDRESS)) {
            // A missing body or missing default address reaches the view as null; any other tag
            // calls nothing.
            mBaseView.onDefaultAddress(addressData == null ? null : addressData.getAddress());
        }
    }
}
