/*
 * Sends the requests for one shipping address (fetch by id, create, update, delete), each signed
 * with the user's token, and reports the replies to the edit view. Each call builds fresh
 * RequestParams and hands the service call to executeTask with a tag constant. onResponseResult
 * checks that tag to pick the callback: the fetch yields the address or null, and every other tag
 * counts as a successful write.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.AddressEditTask;

/**
 * 收货地址编辑P: 查询、新建、更新、删除
 */

public class AddressEditPresenter extends ManagePresenter<AddressEditTask> {

    /**
     * Tags that name each request for executeTask; onResponseResult compares them ignoring case.
     */
    private static final String GET_ADDRESS = "getAddress";
    private static final String ADD_ADDRESS = "addAddress";
    private static final String UPDATE_ADDRESS = "updateAddress";
    private static final String DELETE_ADDRESS = "deleteAddress";

    public AddressEditPresenter(Context mContext, AddressEditTask baseView) {
        super(mContext, baseView);
    }

    /**
     * 查询地址详情
     * @param addressId 地址id
     */
    public void getAddressById(String addressId) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("id", addressId);
        executeTask(mApiService.queryAddressById(params.body()), GET_ADDRESS);
    }

    public void deleteAddressById(String addressId) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("id", addressId);
        executeTask(mApiService.deleteAddress(params.body()), DELETE_ADDRESS);
    }

    public void createAddress(AddressData.AddressBean bean) {
        RequestParams params = addressParams(bean);
        executeTask(mApiService.addAddress(params.body()), ADD_ADDRESS);
    }

    /**
     * Sends the same field set as create, plus the bean's id to say which address changes; create
     * sends no id.
     */
    public void updateAddress(AddressData.AddressBean bean) {
        RequestParams params = addressParams(bean);
        params.addParam("id", bean.getId());
        executeTask(mApiService.updateAddress(params.body()), UPDATE_ADDRESS);
    }

    /**
     * Builds the field set shared by create and update: the token, the owner id, receiver name and
     * phone, area text and details, the Prince, City and Proper values with their codes, and the
     * default flag. Values go exactly as the bean returns them. The key strings, including
     * spellings such as receivePrince and ifDefult, are what the request carries, so changing one
     * changes the request.
     */
    private RequestParams addressParams(AddressData.AddressBean bean) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("userId", bean.getUserId());
        params.addParam("receiverName", bean.getReceiverName());
        params.addParam("receiverPhone", bean.getReceiverPhone());
        params.addParam("receiveArea", bean.getReceiveArea());
        params.addParam("receiveAreaDetails", bean.getReceiveAreaDetails());
        params.addParam("receivePrince", bean.getReceivePrince());
        params.addParam("receivePrinceCode", bean.getReceivePrinceCode());
        params.addParam("receiveCity", bean.getReceiveCity());
        params.addParam("receiveCityCode", bean.getReceiveCityCode());
        params.addParam("receiveProper", bean.getReceiveProper());
        params.addParam("receiveProperCode", bean.getReceiveProperCode());
        params.addParam("ifDefult", bean.getIfDefult());
        return params;
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        // Any tag other than GET_ADDRESS falls to the success branch, including one this class
        // never sent. A null body on the fetch reaches the view as a null address.
        if (tag.equalsIgnoreCase(GET_ADDRESS)) {
            AddressData addressData = (AddressData) result.getBody();
            mBaseView.onAddressData(addressData == null ? null : addressData.getAddress());
        } else {
            // 新建、更新、删除成功
            mBaseView.onOperationSuccess();
        }
    }
}
