/*
 * Drives balance withdrawal: it fetches the user's withdrawal accounts and submits a withdrawal of
 * an amount to one account, both signed with the token. Replies are dispatched by tag. The account
 * list always reaches the view as a list, empty when missing, and a submit reply only signals
 * success.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.BankCardData;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.BalanceExtractTask;

import java.util.ArrayList;

/**
 * 余额提现P
 */

public class BalanceExtractPresenter extends ManagePresenter<BalanceExtractTask> {

    private static final String GET_BANK_CARD_LIST = "bankCardList";
    private static final String SUBMIT_EXTRACT = "submitExtract";

    public BalanceExtractPresenter(Context context, BalanceExtractTask baseView) {
        super(context, baseView);
    }

    /**
     * 获取提现账户列表
     */
    public void obtainBankCardList() {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        executeTask(mApiService.queryBankCardList(params.body()), GET_BANK_CARD_LIST);
    }

    /**
     * 提交提现
     * @param amount 金额
     * @param accountId 提现账户id
     * @param name 真实姓名, 账户已实名时为空
     */
    public void submitExtractData(String amount, String accountId, String name) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        // The amount and account id go as the strings the caller gives; nothing here checks their
        // format or range.
        params.addParam("amount", amount);
        params.addParam("accountId", accountId);
        // The name key is sent even when the caller passes an empty name for an already verified
        // account.
        params.addParam("name", name);
        executeTask(mApiService.balanceExtract(params.body()), SUBMIT_EXTRACT);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if (tag.equalsIgnoreCase(GET_BANK_CARD_LIST)) {
            BankCardData bankCardData = (BankCardData) result.getBody();
            // The view reads the list's size, so no list comes through as an empty one.
            mBaseView.onBankCardList(bankCardData == null || bankCardData.getList() == null
                    ? new ArrayList<>() : bankCardData.getList());
        } else if (tag.equalsIgnoreCase(SUBMIT_EXTRACT)) {
            // The reply body is not read; reaching this branch counts as success.
            mBaseView.onExtractSuccess();
        }
    }
}
