/*
 * A bottom dialog that shows the price of one recharge option and lets the user choose WeChat or
 * Alipay before paying. setRechargeBean must be called before the view is created, since
 * onViewCreated reads its real price for the label and builds the presenter there. The confirm
 * button asks the presenter for order data for the chosen method; the presenter answers through
 * the PayOrderTask callbacks, which hand that data to the matching payment wrapper. The Alipay
 * wrapper gets this dialog as its listener, and on onPaySuccess the dialog shows a message, closes
 * and posts an EventBus event.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.SinkBottomDialogFragment;
import com.zl5555.zanliao.pay.AliPay;
import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPay;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.pay.iface.AliPayTaskListener;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;
import com.zl5555.zanliao.ui.community.presenter.PayOrderVipPresenter;
import com.zl5555.zanliao.ui.community.view.PayOrderTask;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

/**
 * <br>==========================================
 * <br> 用户充值 - 支付选择
 * <br>==========================================
 */
public class RechargePayDialogFragment extends SinkBottomDialogFragment implements PayOrderTask, AliPayTaskListener {

    @Bind(R.id.tv_recharge_pay_dialog_money)
    TextView mTvRechargeMoney;
    @Bind(R.id.checkbox_recharge_pay_dialog_way_WeChat)
    CheckBox checkBox_way_WeChat;
    @Bind(R.id.checkbox_recharge_pay_dialog_way_AliPay)
    CheckBox checkBox_way_AliPay;

    private PayOrderVipPresenter                    mPresenter;
    /**
     * Set through setRechargeBean; a null bean makes onViewCreated fail when it reads the real
     * price.
     */
    private RechargePriceData.RechargeBean mRechargeBean;

    private static final int WECHAT_PAY_WAY = 0;
    private static final int ALI_PAY_WAY    = 1;
    /**
     * Tracks which checkbox is checked; the confirm branch reads it to choose the presenter call.
     */
    private int mSelectedPayWay = WECHAT_PAY_WAY;   // 默认微信支付

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_recharge_pay;
    }

    public void setRechargeBean(RechargePriceData.RechargeBean rechargeBean) {
        mRechargeBean = rechargeBean;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forces WeChat to start selected whatever the layout's default check state is.
        switchPayWay(WECHAT_PAY_WAY);

        mTvRechargeMoney.setText(StringUtils.getPriceFormat(mRechargeBean.getRealPrice()));

        // The presenter reports back to this dialog through the PayOrderTask callbacks below.
        mPresenter = new PayOrderVipPresenter(getContext(), this);
    }

    @OnClick({R.id.btn_recharge_pay_dialog_now_enter, R.id.btn_recharge_pay_dialog_way_WeChat, R.id.btn_recharge_pay_dialog_way_AliPay,
            R.id.checkbox_recharge_pay_dialog_way_WeChat, R.id.checkbox_recharge_pay_dialog_way_AliPay})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge_pay_dialog_now_enter:
                // 确认充值

                if (mSelectedPayWay == WECHAT_PAY_WAY) {
                    // Both methods send the same real price and the same two extra arguments; only
                    // the presenter method differs.
                    mPresenter.takeWechatPayData(mRechargeBean.getRealPrice(), "6", "");
                } else if (mSelectedPayWay == ALI_PAY_WAY) {
                    mPresenter.takeAliPayData(mRechargeBean.getRealPrice(), "6", "");   // 支付宝支付
                }

                break;

            case R.id.btn_recharge_pay_dialog_way_WeChat:
            // A checkbox toggles itself when clicked, so clicking the already checked one would
            // clear it; switchPayWay then checks it again, keeping one method always selected.
            case R.id.checkbox_recharge_pay_dialog_way_WeChat:
                switchPayWay(WECHAT_PAY_WAY);
                break;

            case R.id.btn_recharge_pay_dialog_way_AliPay:
            case R.id.checkbox_recharge_pay_dialog_way_AliPay:
                switchPayWay(ALI_PAY_WAY);
                break;

            default:
                break;
        }
    }

    /** 切换支付方式 */
    private void switchPayWay(int payWay) {
        // Stores the choice and checks only the matching box, so the two boxes never show checked
        // together.
        mSelectedPayWay = payWay;

        checkBox_way_WeChat.setChecked(payWay == WECHAT_PAY_WAY);
        checkBox_way_AliPay.setChecked(payWay == ALI_PAY_WAY);
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onError(String code, String message) {

    }

    @Override
    public void onBalancePay() {

    }

    @Override
    public void onAlipayData(AliPayBean alipayBean) {
        // Passes the order string from the server response to the Alipay wrapper and registers
        // this dialog to receive its result.
        AliPay ali = new AliPay(getActivity());
        ali.startPayTask(alipayBean.getAliPayResult());

        ali.setPayTaskListener(this);
    }

    @Override
    public void onWechatPayData(WechatPayBean wechatPayBean) {
        // The WeChat wrapper is started with the whole response bean and gets no listener here.
        new WechatPay(getContext()).startPayTask(wechatPayBean);
    }

    @Override
    public void onPaySuccess(String orderNo, String payType) {
        // Shows the message and closes the dialog, then posts an EventData tagged "AliPaySuc" on
        // the default EventBus for any subscriber to act on.
        T.show("支付成功");
        dismiss();

        EventBus.getDefault().post(new EventData("AliPaySuc"));
    }

    @Override
    public void onPayCheck(String orderNo, String payType, String payStatus) {

    }

    @Override
    public void onPayFailure(String orderNo, String payType, String payData) {

    }
}
