/*
 * Submits a bank card binding check for the logged-in user and tells a VerifyBankCardTask view
 * when the response for that request arrives. submitBankCardVerify sends the name, card number,
 * card type and certificate number under one tag. onResponseResult reacts only to that tag and
 * passes no data on.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.VerifyBankCardTask;

/**
 * 验证绑定银行卡
 */

public class VerifyBankCardPresenter extends ManagePresenter<VerifyBankCardTask> {
    /**
     * Tag for the binding request, matched ignoring case in onResponseResult.
     */
    private static final String VERIFY_BANK_CARD_BIND = "bankCardBind";

    public VerifyBankCardPresenter(Context context, VerifyBankCardTask baseView) {
        super(context, baseView);
    }

    /**
     * 提交绑定验证
     * @param name
     * @param bankNo
     * @param bankType
     * @param certNo
     */
    public void submitBankCardVerify(String name, String bankNo, String bankType, String certNo) {
        RequestParams params = new RequestParams();
        params.addToken(mAppModule.getUserLoginData().getToken());
        params.addParam("name", name);
        // The request keys differ from the parameter names: bankNo goes out as account, bankType
        // as type and certNo as authCode.
        params.addParam("account", bankNo);
        params.addParam("type", bankType);
        params.addParam("authCode", certNo);
        executeTask(mApiService.verifyBankCardBind(params.body()), VERIFY_BANK_CARD_BIND);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult result) {
        if (tag.equalsIgnoreCase(VERIFY_BANK_CARD_BIND)) {
            mBaseView.onVerifyBindSuccess();
        }
    }
}
