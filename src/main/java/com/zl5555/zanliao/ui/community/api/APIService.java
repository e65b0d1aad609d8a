package com.zl5555.zanliao.ui.community.api;

import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.model.BankCardData;
import com.zl5555.zanliao.ui.community.model.BannerData;
import com.zl5555.zanliao.ui.community.model.CommunityLoadData;
import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.model.CommunityUserData;
import com.zl5555.zanliao.ui.community.model.DynamicData;
import com.zl5555.zanliao.ui.community.model.GoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.GoodsListData;
import com.zl5555.zanliao.ui.community.model.GroupCategoryData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.IdAuthData;
import com.zl5555.zanliao.ui.community.model.InviteInfoData;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;
import com.zl5555.zanliao.ui.community.model.StoreData;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.StoreMapData;
import com.zl5555.zanliao.ui.community.model.SystemNoticeData;
import com.zl5555.zanliao.ui.community.model.WalletData;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The community API. Every call but queryGroupCategory is a form POST of RequestParams.body(),
 * which carries the session "token"; the comment names the other fields. A reply is a HttpResult
 * whose body has the type given (Object: body not read; String: JSON read by the caller).
 */
public interface APIService {

    /** No fields. */
    @GET("api/community/queryGroupCategory")
    Observable<HttpResult<GroupCategoryData>> queryGroupCategory();

    /** communityId */
    @FormUrlEncoded
    @POST("api/community/loadCommunity")
    Observable<HttpResult<CommunityLoadData>> loadCommunity(@FieldMap Map<String, String> params);

    /** communityId */
    @FormUrlEncoded
    @POST("api/community/queryCommunityStatus")
    Observable<HttpResult<IdAuthData>> queryCommunityStatus(@FieldMap Map<String, String> params);

    /** communityId, communityName, memberName, cardType, cardName, applyReason, realName, idCard, picture, phone */
    @FormUrlEncoded
    @POST("api/community/applyCommunity")
    Observable<HttpResult<Object>> applyCommunity(@FieldMap Map<String, String> params);

    /** id, the applyCommunity fields, cancelFlag */
    @FormUrlEncoded
    @POST("api/community/updateCommunityApply")
    Observable<HttpResult<Object>> updateCommunityApply(@FieldMap Map<String, String> params);

    /** communityId, pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryCommunityDynamic")
    Observable<HttpResult<DynamicData>> queryCommunityDynamic(@FieldMap Map<String, String> params);

    /** communityId, pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryCommunityMember")
    Observable<HttpResult<CommunityUserData>> queryCommunityMember(@FieldMap Map<String, String> params);

    /** pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryCommunityNotifyList")
    Observable<HttpResult<CommunityNoticeData>> queryCommunityNotifyList(@FieldMap Map<String, String> params);

    /** notifyId */
    @FormUrlEncoded
    @POST("api/community/queryCommunityNotifyDetails")
    Observable<HttpResult<CommunityNoticeData>> queryCommunityNotifyDetails(@FieldMap Map<String, String> params);

    /** notifyId */
    @FormUrlEncoded
    @POST("api/community/deleteCommunityNotifyDetails")
    Observable<HttpResult<Object>> deleteCommunityNotifyDetails(@FieldMap Map<String, String> params);

    /** communityId, title, content, files, type */
    @FormUrlEncoded
    @POST("api/community/addCommunityNotify")
    Observable<HttpResult<Object>> addCommunityNotify(@FieldMap Map<String, String> params);

    /** communityId, notifyId, status, pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryCommunityNotifyRead")
    Observable<HttpResult<CommunityUserData>> queryCommunityNotifyRead(@FieldMap Map<String, String> params);

    /** address, provinceCode, cityCode, properCode; the reply body holds community */
    @FormUrlEncoded
    @POST("api/community/joinCommunity")
    Observable<HttpResult<UserLoginData>> joinCommunity(@FieldMap Map<String, String> params);

    /** cityCode; body {"community": {name: member count, ...}} */
    @FormUrlEncoded
    @POST("api/community/queryAllCommunity")
    Observable<HttpResult<String>> queryAllCommunity(@FieldMap Map<String, String> params);

    /** Token only. */
    @FormUrlEncoded
    @POST("api/community/queryInviteInfoData")
    Observable<HttpResult<InviteInfoData>> queryInviteInfoData(@FieldMap Map<String, String> params);

    /** pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryPlatformMessageList")
    Observable<HttpResult<SystemNoticeData>> queryPlatformMessageList(@FieldMap Map<String, String> params);

    /** type ("1" store home, "2" community chat) */
    @FormUrlEncoded
    @POST("api/community/queryAdvertiseList")
    Observable<HttpResult<BannerData>> queryAdvertiseList(@FieldMap Map<String, String> params);

    /** platFrom, type, pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/queryGoodsList")
    Observable<HttpResult<GoodsListData>> queryGoodsList(@FieldMap Map<String, String> params);

    /** goodsId, type, planId */
    @FormUrlEncoded
    @POST("api/community/queryGoodsDetail")
    Observable<HttpResult<GoodsDetailsData>> queryGoodsDetail(@FieldMap Map<String, String> params);

    /** storeId, goodsId, goodsDetailId */
    @FormUrlEncoded
    @POST("api/community/queryStoreGoodsDetail")
    Observable<HttpResult<StoreGoodsDetailsData>> queryStoreGoodsDetail(@FieldMap Map<String, String> params);

    /** storeId, pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/getStoreGoodsList")
    Observable<HttpResult<StoreData>> getStoreGoodsList(@FieldMap Map<String, String> params);

    /** lat, lon */
    @FormUrlEncoded
    @POST("api/community/getStoreMapList")
    Observable<HttpResult<StoreMapData>> getStoreMapList(@FieldMap Map<String, String> params);

    /** name, page, limit, lat, lon */
    @FormUrlEncoded
    @POST("api/community/queryStoreFuzzyList")
    Observable<HttpResult<StoreMapData>> queryStoreFuzzyList(@FieldMap Map<String, String> params);

    /** platForm, goodsId, goodsDetailId, goodsNumber, sumPrice, salePrice, planId; body {"transId", "orderId"} */
    @FormUrlEncoded
    @POST("api/community/orderCreate")
    Observable<HttpResult<String>> orderCreate(@FieldMap Map<String, String> params);

    /** as orderCreate with storeId instead of planId */
    @FormUrlEncoded
    @POST("api/community/storeOrderCreate")
    Observable<HttpResult<String>> storeOrderCreate(@FieldMap Map<String, String> params);

    /** orderId; reply orderDetail */
    @FormUrlEncoded
    @POST("api/community/queryOrderDetails")
    Observable<HttpResult<OrderDetailsData>> queryOrderDetails(@FieldMap Map<String, String> params);

    /** orderId; reply orderDetail */
    @FormUrlEncoded
    @POST("api/community/queryStoreOrderDetails")
    Observable<HttpResult<OrderDetailsData>> queryStoreOrderDetails(@FieldMap Map<String, String> params);

    /** platForm, addressId, orderId; reply delayDate */
    @FormUrlEncoded
    @POST("api/community/orderSubmit")
    Observable<HttpResult<OrderDetailsData>> orderSubmit(@FieldMap Map<String, String> params);

    /** platForm, addressId, orderId; reply delayDate */
    @FormUrlEncoded
    @POST("api/community/storeOrderSubmit")
    Observable<HttpResult<OrderDetailsData>> storeOrderSubmit(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply orderList */
    @FormUrlEncoded
    @POST("api/community/queryOrderList")
    Observable<HttpResult<OrderDetailsData>> queryOrderList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply unPayOrderList */
    @FormUrlEncoded
    @POST("api/community/queryOrderunPayList")
    Observable<HttpResult<OrderDetailsData>> queryOrderunPayList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply sendOrderList */
    @FormUrlEncoded
    @POST("api/community/queryOrderunSendList")
    Observable<HttpResult<OrderDetailsData>> queryOrderunSendList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply receiveOrderList */
    @FormUrlEncoded
    @POST("api/community/queryOrderunReceiveList")
    Observable<HttpResult<OrderDetailsData>> queryOrderunReceiveList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply refundOrderList */
    @FormUrlEncoded
    @POST("api/community/queryOrderRefundList")
    Observable<HttpResult<OrderDetailsData>> queryOrderRefundList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize, type; reply list */
    @FormUrlEncoded
    @POST("api/community/queryStoreOrderList")
    Observable<HttpResult<OrderDetailsData>> queryStoreOrderList(@FieldMap Map<String, String> params);

    /** pageNum, pageSize; reply list */
    @FormUrlEncoded
    @POST("api/community/queryStoreOrderRefundList")
    Observable<HttpResult<OrderDetailsData>> queryStoreOrderRefundList(@FieldMap Map<String, String> params);

    /** orderId */
    @FormUrlEncoded
    @POST("api/community/orderCancel")
    Observable<HttpResult<Object>> orderCancel(@FieldMap Map<String, String> params);

    /** orderId */
    @FormUrlEncoded
    @POST("api/community/storeOrderCancel")
    Observable<HttpResult<Object>> storeOrderCancel(@FieldMap Map<String, String> params);

    /** orderId */
    @FormUrlEncoded
    @POST("api/community/orderConfirmReceive")
    Observable<HttpResult<Object>> orderConfirmReceive(@FieldMap Map<String, String> params);

    /** orderId */
    @FormUrlEncoded
    @POST("api/community/storeOrderConfirmReceive")
    Observable<HttpResult<Object>> storeOrderConfirmReceive(@FieldMap Map<String, String> params);

    /** orderId, refundType, refundReason */
    @FormUrlEncoded
    @POST("api/community/orderRefundApply")
    Observable<HttpResult<Object>> orderRefundApply(@FieldMap Map<String, String> params);

    /** orderId, refundType, refundReason */
    @FormUrlEncoded
    @POST("api/community/storeOrderRefundApply")
    Observable<HttpResult<Object>> storeOrderRefundApply(@FieldMap Map<String, String> params);

    /** platFrom, businessId, payAmount */
    @FormUrlEncoded
    @POST("api/community/orderAliPay")
    Observable<HttpResult<AliPayBean>> orderAliPay(@FieldMap Map<String, String> params);

    /** platFrom, businessId, payAmount */
    @FormUrlEncoded
    @POST("api/community/storeOrderAliPay")
    Observable<HttpResult<AliPayBean>> storeOrderAliPay(@FieldMap Map<String, String> params);

    /** platFrom, businessId, payAmount, spbillCreateIp */
    @FormUrlEncoded
    @POST("api/community/orderWechatPay")
    Observable<HttpResult<WechatPayBean>> orderWechatPay(@FieldMap Map<String, String> params);

    /** platForm, payAmount, businessId, chargeType, bodyId */
    @FormUrlEncoded
    @POST("api/community/orderAliPayExtend")
    Observable<HttpResult<AliPayBean>> orderAliPayExtend(@FieldMap Map<String, String> params);

    /** platForm, payAmount, businessId, chargeType, bodyId, spbillCreateIp */
    @FormUrlEncoded
    @POST("api/community/orderWechatPayExtend")
    Observable<HttpResult<WechatPayBean>> orderWechatPayExtend(@FieldMap Map<String, String> params);

    /** platForm, payAmount, businessId, bodyId */
    @FormUrlEncoded
    @POST("api/community/orderBalancePlayExtend")
    Observable<HttpResult<Object>> orderBalancePlayExtend(@FieldMap Map<String, String> params);

    /** Token only. */
    @FormUrlEncoded
    @POST("api/community/walletIndex")
    Observable<HttpResult<WalletData>> walletIndex(@FieldMap Map<String, String> params);

    /** Token only. */
    @FormUrlEncoded
    @POST("api/community/queryRechargePriceList")
    Observable<HttpResult<RechargePriceData>> queryRechargePriceList(@FieldMap Map<String, String> params);

    /** Token only. */
    @FormUrlEncoded
    @POST("api/community/takeExposeDataList")
    Observable<HttpResult<RechargePriceData>> takeExposeDataList(@FieldMap Map<String, String> params);

    /** type, chargeDate (yyyy-MM, optional), pageNum, pageSize */
    @FormUrlEncoded
    @POST("api/community/checkRechargeRecord")
    Observable<HttpResult<RechargeRecordData>> checkRechargeRecord(@FieldMap Map<String, String> params);

    /** Token only. */
    @FormUrlEncoded
    @POST("api/community/queryBankCardList")
    Observable<HttpResult<BankCardData>> queryBankCardList(@FieldMap Map<String, String> params);

    /** name, account, type, authCode */
    @FormUrlEncoded
    @POST("api/community/verifyBankCardBind")
    Observable<HttpResult<Object>> verifyBankCardBind(@FieldMap Map<String, String> params);

    /** amount, accountId, name */
    @FormUrlEncoded
    @POST("api/community/balanceExtract")
    Observable<HttpResult<Object>> balanceExtract(@FieldMap Map<String, String> params);

    /** amount */
    @FormUrlEncoded
    @POST("api/community/checkRedPacketAmount")
    Observable<HttpResult<Object>> checkRedPacketAmount(@FieldMap Map<String, String> params);

    /** amount, otherId */
    @FormUrlEncoded
    @POST("api/community/sendRedPacketAmount")
    Observable<HttpResult<Object>> sendRedPacketAmount(@FieldMap Map<String, String> params);

    /** reply addressList */
    @FormUrlEncoded
    @POST("api/community/queryAddressList")
    Observable<HttpResult<AddressData>> queryAddressList(@FieldMap Map<String, String> params);

    /** reply address (null when none is default) */
    @FormUrlEncoded
    @POST("api/community/queryDefaultAddress")
    Observable<HttpResult<AddressData>> queryDefaultAddress(@FieldMap Map<String, String> params);

    /** id; reply address */
    @FormUrlEncoded
    @POST("api/community/queryAddressById")
    Observable<HttpResult<AddressData>> queryAddressById(@FieldMap Map<String, String> params);

    /** the AddressBean fields */
    @FormUrlEncoded
    @POST("api/community/addAddress")
    Observable<HttpResult<Object>> addAddress(@FieldMap Map<String, String> params);

    /** id and the AddressBean fields */
    @FormUrlEncoded
    @POST("api/community/updateAddress")
    Observable<HttpResult<Object>> updateAddress(@FieldMap Map<String, String> params);

    /** id */
    @FormUrlEncoded
    @POST("api/community/deleteAddress")
    Observable<HttpResult<Object>> deleteAddress(@FieldMap Map<String, String> params);
}
