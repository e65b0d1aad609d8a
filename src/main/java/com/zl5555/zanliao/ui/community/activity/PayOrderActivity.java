/*
 * Lets the user choose a payment method for an order and starts the payment. initView reads the
 * order id, type, amount and a delay value from the launching Intent, fills in the amount, picks
 * which methods are shown and creates the presenter. The pay button asks the presenter for WeChat
 * or Alipay data, which comes back through onWechatPayData or onAlipayData to start the matching
 * pay task. Alipay reports its outcome through onPaySuccess and onPayFailure, and WeChat through
 * EventBus events in onEventMainThread. Success opens PaySuccessActivity; failure, cancel or back
 * go to payFailure, which opens the order details only when the delay value is positive.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.pay.AliPay;
import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPay;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.pay.iface.AliPayTaskListener;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.presenter.PayOrderPresenter;
import com.zl5555.zanliao.ui.community.view.PayOrderTask;

import de.greenrobot.event.EventBus;

/**支付功能
 */
public class PayOrderActivity extends BaseToolbarActivity implements PayOrderTask, AliPayTaskListener {

    @Bind(R.id.tv_pay_order_total_amount)
    TextView mTvPayAmount;
    @Bind(R.id.tv_pay_order_WeChat_way)
    TextView mTvWeChatWay;
    @Bind(R.id.checkbox_pay_order_WeChat)
    CheckBox mCheckBoxWeChat;
    @Bind(R.id.checkbox_pay_order_Alipay)
    CheckBox mCheckBoxAlipay;

    @Bind(R.id.checkbox_pay_order_balance)
    CheckBox mCheckBoxBalance;//余额支付

    @Bind(R.id.tv_pay_order_balance)
    TextView mTvBalance;//余额文字

    @Bind(R.id.btn_pay_order_now_recharge)
    TextView mBtnNowRecharge;//立即充值
    @Bind(R.id.btn_pay_order_now_payment)
    ImageView mBtnNowPayment;//立即支付

    private static final int PAY_WAY_WECHAT=0;//微信支付
    private static final int PAY_WAY_ALIPAY=1;//支付宝支付
    private static final int PAY_WAY_BALANCE=2;//余额支付

    private String mOrderId,mOrderType,mPayAmount;
    /**
     * Read from the "_extend" extra with a default of 0; only a positive value makes payFailure
     * open the order details.
     */
    private long mDelayDate;

    /**
     * Holds one of the PAY_WAY_ constants; it starts as 0, WeChat, until changePayWay runs.
     */
    private int mPayWay=0;
    private PayOrderPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("支付");
        mOrderId=getIntent().getStringExtra("_id");
        mOrderType=getIntent().getStringExtra("_type");
        mPayAmount=getIntent().getStringExtra("_data");
        mDelayDate=getIntent().getLongExtra("_extend",0);

        mTvPayAmount.setText(mPayAmount);
        // Store orders hide the WeChat and balance rows and preselect Alipay; equalsIgnoreCase
        // returns false for a null type, which falls to the other branch.
        if ("store".equalsIgnoreCase(mOrderType)){
            //小店订单只保留支付宝支付
            mTvWeChatWay.setVisibility(View.GONE);
            mCheckBoxWeChat.setVisibility(View.GONE);

            mTvBalance.setVisibility(View.GONE);
            mCheckBoxBalance.setVisibility(View.GONE);
            changePayWay(PAY_WAY_ALIPAY);

        }else{
            //显示余额支付功能

            double content=0;
            // With a balance of 0, enableBalancePay returns false, so the balance text is drawn in
            // the hint color and its checkbox is hidden.
            boolean isEnable=enableBalancePay(content);
            mTvBalance.setTextColor(isEnable?
                    ContextCompat.getColor(this,R.color.color_black_gray):
                    ContextCompat.getColor(this,R.color.color_edit_hint));

            mTvBalance.setText(String.format("余额（%s%s）",StringUtils.getRMBSymbol(),"0"));
            mCheckBoxBalance.setVisibility(isEnable?View.VISIBLE:View.GONE);
        }

        mPresenter=new PayOrderPresenter(this,this);

        // Registration lets onEventMainThread receive pay events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_pay_order_WeChat_way,R.id.checkbox_pay_order_WeChat,
            R.id.tv_pay_order_Alipay_way,R.id.checkbox_pay_order_Alipay,
            R.id.tv_pay_order_balance,R.id.checkbox_pay_order_balance,R.id.btn_pay_order_now_recharge,R.id.btn_pay_order_now_payment})
    public void onClickEvent(View v){
        switch (v.getId()){
            case R.id.tv_pay_order_WeChat_way:
            case R.id.checkbox_pay_order_WeChat:
                changePayWay(PAY_WAY_WECHAT);
                break;
            case R.id.tv_pay_order_Alipay_way:
            case R.id.checkbox_pay_order_Alipay:
                changePayWay(PAY_WAY_ALIPAY);
                break;

            case R.id.tv_pay_order_balance:
            case R.id.checkbox_pay_order_balance:
                changePayWay(PAY_WAY_BALANCE);
                break;
            case R.id.btn_pay_order_now_recharge://充值
                accessNextPage(BalanceRechargeActivity.class);
                break;
            case R.id.btn_pay_order_now_payment:
                // The button is disabled so repeated taps cannot request a second payment; each
                // path through executePay or its data callbacks turns it back on.
                mBtnNowPayment.setEnabled(false);
                executePay();
                break;
        }
    }

    /**执行支付
     */

    private void executePay(){
        if (mPayWay==PAY_WAY_WECHAT){
            //微信支付
            mPresenter.obtainWechatPayData(mPayAmount,mOrderId);

        }else if (mPayWay==PAY_WAY_ALIPAY){
            //支付宝支付
            mPresenter.obtainAlipayData(mPayAmount,mOrderId,mOrderType);
        }else{
            // With balance selected neither request is made, so the button is re-enabled at once.
            mBtnNowPayment.setEnabled(true);
        }

    }

    /**余额支付
     */
    @Override
    public void onBalancePay() {

    }

    @Override
    public void onPayCheck(String payWay, String orderId,String message) {

    }

    @Override
    public void onWechatPayData(WechatPayBean data) {
        new WechatPay(this).startPayTask(data);
        mBtnNowPayment.setEnabled(true);
    }

    @Override
    public void onAlipayData(AliPayBean data) {
        AliPay aliPay=new AliPay(this);
        aliPay.startPayTask(data.getAliPayResult());
        // Setting this listener routes the Alipay outcome to this activity's onPaySuccess or
        // onPayFailure.
        aliPay.setPayTaskListener(this);

        mBtnNowPayment.setEnabled(true);
    }

    @Override
    public void onPaySuccess(String payWay, String orderId) {
        accessNextPage(PaySuccessActivity.class);
        finish();
    }

    @Override
    public void onPayFailure(String payWay, String orderId, String errorMsg) {

        payFailure();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    // super.onBackPressed runs first, then payFailure; when the delay value is 0 only the normal
    // back behavior happens.
    payFailure();
    }

    private void payFailure(){
        // Example: a launch without "_extend" leaves mDelayDate at 0, so nothing happens and the
        // screen stays open after a failure.
        if (mDelayDate>0){
            Intent intent=new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("_id",mOrderId);
            intent.putExtra("_type",mOrderType);
            intent.putExtra("_extend",mDelayDate);
            accessNextPage(intent);
            finish();

        }

    }

    public void onEventMainThread(EventData data){
        String code=data.getKey();
        // A switch on a String throws NullPointerException when the key is null; keys other than
        // these three are ignored.
        switch (code){
            case "wxPaySuc"://支付成功
                accessNextPage(PaySuccessActivity.class);
                finish();
                break;
            case "wxPayCancel"://支付取消
            case "wxPayDenied"://支付失败
                payFailure();
                break;
        }

    }

    private void changePayWay(int payWay){
        mPayWay=payWay;
    // All three boxes are set on every call, so exactly one ends up checked, even when its row is
    // hidden.
    mCheckBoxWeChat.setChecked(payWay==PAY_WAY_WECHAT);
    mCheckBoxAlipay.setChecked(payWay==PAY_WAY_ALIPAY);
        mCheckBoxBalance.setChecked(payWay==PAY_WAY_BALANCE);
    }
    private boolean enableBalancePay(double balance){
        boolean isEnable=false;
        // Example: a balance of 50 with amount "49.9" gives true, but amount "50" gives false
        // because the balance must be strictly larger; Double.valueOf throws NumberFormatException
        // on non-numeric amount text.
        if (balance>0&&mPayAmount!=null&&mPayAmount.length()>0){
            double amount=Double.valueOf(mPayAmount);
            isEnable=balance>amount;
        }

        return isEnable;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
