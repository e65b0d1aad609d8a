/*
 * Checks a red packet amount with the server and sends a red packet of an amount to the recipient
 * given by otherId, reporting each success to the SendRedPacketTask view. The two calls are
 * independent here: nothing in this class makes sendRedPacket wait for verifyAmount, so any
 * check-before-send order is up to the caller. Neither reply body is read, and the view only
 * learns that a step finished.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.SendRedPacketTask;

public class SendRedPacketPresenter extends ManagePresenter<SendRedPacketTask> {

    private static final String VERIFY_RED_PACKET_AMOUNT = "verifyAmount";
    private static final String SEND_RED_PACKET = "sendRedPacket";

    public SendRedPacketPresenter(Context context, SendRedPacketTask baseView) {
        super(context, baseView);
    }

    /**
     * 验证红包额度
     *
     * @param amount
     */
    public void verifyAmount(String amount) {
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("amount", amount);
        executeTask(mApiService.checkRedPacketAmount(requestParams.body()), VERIFY_RED_PACKET_AMOUNT);
    }

    /**
     * 发红包
     *
     * @param amount
     * @param otherId
     */
    public void sendRedPacket(String amount, String otherId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("amount", amount);
        requestParams.addParam("otherId", otherId);
        executeTask(mApiService.sendRedPacketAmount(requestParams.body()), SEND_RED_PACKET);
    }


    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        // Only the tag decides the callback, and a reply under an unknown tag produces no call.
        if(tag.equalsIgnoreCase(VERIFY_RED_PACKET_AMOUNT)){
            mBaseView.onVerifyAmount();
        }else if(tag.equalsIgnoreCase(SEND_RED_PACKET)){
            mBaseView.onSendSuccess();
        }
    }
}
