/*
 * Shows one order's details and lets the user act on it depending on its status. initView reads
 * the order id, type and payment deadline from the launching intent and asks the presenter for the
 * details. The presenter answers through onOrderDetailsData, which fills every view, shows or
 * hides the action buttons and, for unpaid orders, starts a countdown. The countdown ticks go
 * through onTime and a Handler before they rewrite the status line. Cancel, refund and
 * confirm-receipt clicks go through the presenter. Each success callback reloads the details and
 * posts an update event, so the page and any order list stay in step.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.TimeHandle;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.presenter.OrderDetailsPresenter;
import com.zl5555.zanliao.ui.community.view.OrderDetailsTask;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

/*********
 * description 订单详细界面
 *********/
public class OrderDetailsActivity extends BaseToolbarActivity implements OrderDetailsTask, TimeHandle.OnTimeFormatCallback {
    // 订单状态枚举
    public static final String StatusWaitPay = "UP"; // 待付款
    /**
     * Status codes come from the server either as these letter codes or as the numeric strings
     * listed next to them in the switches below, and both forms are handled.
     */
    public static final String StatusAlreadyPay = "SS"; // 付款已成功
    public static final String StatusWaitSend = "UT"; // 待发货
    public static final String StatusWaitReceive = "UR"; // 待签收
    public static final String StatusComplete = "FN"; // 已完成
    public static final String StatusCancel = "CA"; // 交易取消
    public static final String StatusPast = "FD"; // 已过期

    /**
     * These two codes appear only in the title and description switches; neither affects which
     * buttons are shown.
     */
    public static final String StatusUnComplain = "UC"; // 未评论订单
    public static final String StatusRefund = "RA"; // 申请退款

    @Bind(R.id.tv_order_details_status_title)       TextView mTvStatusTitle; // 订单状态
    @Bind(R.id.tv_order_details_status_desc)        TextView mTvStatusDesc; // 订单状态描述

    @Bind(R.id.tv_order_details_customer_info)      TextView mTvCustomerInfo; // 用户信息
    @Bind(R.id.tv_order_details_customer_address)   TextView mTvCustomerAddress; // 用户地址

    @Bind(R.id.img_order_details_goods_cover)       ImageView mImgGoodsCover; // 商品封面
    @Bind(R.id.tv_order_details_goods_desc)         TextView mTvGoodsDesc; // 商品描述
    @Bind(R.id.tv_order_details_goods_spec)         TextView mTvGoodsSpec; // 商品规格
    @Bind(R.id.tv_order_details_goods_price)        TextView mTvGoodsPrice; // 商品价格
    @Bind(R.id.tv_order_details_total_amount)       TextView mTvTotalAmount; // 商品总价

    @Bind(R.id.tv_order_details_number)             TextView mTvNumber; // 订单编号
    @Bind(R.id.tv_order_details_create_date)        TextView mTvCreateDate; // 创建时间

    @Bind(R.id.btn_order_details_link_service)      TextView mBtnLinkService; // 联系客服
    @Bind(R.id.btn_order_details_alter_order)       ImageView mBtnAlterOrder; // 切换订单

    @Bind(R.id.btn_order_details_cancel_order)      TextView mBtnCancelOrder; // 取消订单
    @Bind(R.id.btn_order_details_go_payment)        TextView mBtnGoPayment; // 商品支付
    @Bind(R.id.btn_order_details_refund_order)      TextView mBtnRefundOrder; // 申请退款

    @Bind(R.id.btn_order_details_receive_order)     TextView mBtnReceiveOrder; // 确认收货

    /**
     * Taken from the intent in initView and passed unchanged to every presenter call.
     */
    private String mOrderId;
    private String mOrderType;

    /**
     * An absolute time in milliseconds, compared with System.currentTimeMillis(). The intent
     * default of 0 means no countdown is ever started.
     */
    private long mDelayDate; // 支付截止时间戳

    /**
     * Refreshed on each successful load and sent to the payment page; a payment click before the
     * first load sends "0.00".
     */
    private double mOrderTotalAmount = 0;

    private OrderDetailsPresenter mPresenter;
    /**
     * Null whenever no countdown is running. The handler checks this to discard ticks from a
     * stopped timer.
     */
    private TimeHandle mTimeHandle; // 计时器

    /**
     * Written by setOrderStatusView and read right afterwards in onOrderDetailsData to decide
     * whether to count down.
     */
    private boolean isNewCreateOrder; // 是否是新创建的未支付订单

    @Override
    protected void initView() {
        super.initView();

        // A missing "_extend" extra reads as 0, which disables the countdown.
        mDelayDate = getIntent().getLongExtra ("_extend", 0);
        mOrderId = getIntent().getStringExtra ("_id");
        mOrderType = getIntent().getStringExtra ("_type");

        mPresenter = new OrderDetailsPresenter (this, this);
        // Loading starts as soon as the views are bound, and the result comes back through
        // onOrderDetailsData.
        mPresenter.obtainOrderDetailsData (mOrderId, mOrderType);
    }

    /**
     * 开始计数倒计时
     * @param delayDate
     */
    private void startCountDown (long delayDate) {
        // Splits the remaining milliseconds into days, hours, minutes and seconds by repeated
        // division and subtraction. For example, 90,061,000 ms gives day 1, then 3,661,000 ms is
        // left, giving hour 1, then 61,000 ms for minute 1, then 1,000 ms for second 1. Days are
        // folded back into hours, so TimeHandle receives 25, 1, 1.
        int day = (int) (delayDate / (24 * 3600 * 1000));
        // The cast to long before multiplying keeps the product in long arithmetic.
        delayDate -= (long) day * (24 * 3600 * 1000);

        int hour = (int) (delayDate / 3600 / 1000);
        delayDate -= (long) hour * 3600 * 1000;

        int minute = (int) (delayDate / 60 / 1000);
        delayDate -= (long) minute * 60 * 1000;

        int second = (int) (delayDate / 1000);

        mTimeHandle = new TimeHandle ();
        mTimeHandle.setOnTimeFormatCallback(this);
        mTimeHandle.setDate (hour + day * 24, minute, second);
        mTimeHandle.start ();
    }

    /**
     * description 事件点击监听
     * @param v
     */
    @OnClick({ R.id.btn_order_details_cancel_order, R.id.btn_order_details_go_payment,
                R.id.btn_order_details_refund_order, R.id.btn_order_details_receive_order,
                R.id.btn_order_details_alter_order, R.id.btn_order_details_link_service })
    public void onClickEvent (View v) {
        // The only ids handled are the six listed in @OnClick. The alter-order case is matched but
        // does nothing.
        switch (v.getId ()) {
            case R.id.btn_order_details_cancel_order: // 取消订单
                mPresenter.orderCancel (mOrderId, mOrderType);
                break;

            case R.id.btn_order_details_go_payment: // 去支付
                Intent payIntent = new Intent (this, PayOrderActivity.class);
                payIntent.putExtra ("_id", mOrderId);
                // The total is formatted to two decimals, so 12.5 becomes "12.50".
                payIntent.putExtra ("_data", String.format ("%.2f", mOrderTotalAmount));
                accessNextPage (payIntent);
                // The detail page closes once the payment page opens, so returning from payment
                // does not land back here.
                finish ();
                break;

            case R.id.btn_order_details_refund_order: // 申请退款
               // Like cancel and receive, this only sends the request. The visible result comes
               // later through the matching on* callback.
               mPresenter.orderRefundApply (mOrderId, mOrderType);
                break;

            case R.id.btn_order_details_receive_order: // 确认收货
                mPresenter.orderConfirmReceive (mOrderId, mOrderType);
                break;

            case R.id.btn_order_details_link_service: // 联系客服
                accessNextPage (CustomerServiceActivity.class);
                break;

            case R.id.btn_order_details_alter_order: // 切换其他订单
                break;
        }
    }

    /**
     * description 根据状态显示对应的按钮
     * @param status
     */
    private void setOrderStatusView (String status) {
        // status must be non-null. The letter code and its numeric twin ("12" here, "3" below) are
        // compared without regard to case, so "up" also counts as waiting for payment.
        isNewCreateOrder = status.equalsIgnoreCase (StatusWaitPay) ||
                    "12".equalsIgnoreCase (status);
        mBtnCancelOrder.setVisibility (isNewCreateOrder ? View.VISIBLE : View.GONE);
        mBtnGoPayment.setVisibility (isNewCreateOrder ? View.VISIBLE : View.GONE);
        // An order waiting for receipt shows both refund and confirm receipt, while an unpaid
        // order shows cancel and pay. Any other status hides all four.
        final boolean isShowRefundOrder = StatusWaitReceive.equalsIgnoreCase (status) ||
                                            "3".equalsIgnoreCase (status);
        mBtnRefundOrder.setVisibility (isShowRefundOrder ? View.VISIBLE : View.GONE);
        mBtnReceiveOrder.setVisibility (isShowRefundOrder ? View.VISIBLE : View.GONE);

        mTvStatusTitle.setText (getStatusTitle (status));
        mTvStatusDesc.setText (getStatusDesc (status));
    }

    /**
     * description 获取状态文本
     * @param status
     */
    private String getStatusTitle (String status) {
        // The switch on a String is case-sensitive. Any code not listed, including lowercase
        // forms, falls through to an empty title.
        switch (status) {
            case "12":
            case StatusWaitPay:
                return "待付款";

            case "1": case "2":
            case StatusAlreadyPay: case StatusWaitSend:
                return "付款已成功";

            case "3": case StatusWaitReceive:
                return "商家已发货";

            case "5": case StatusComplete:
                return "订单已完成";

            case "4": case StatusUnComplain:
                return "待评价";

            case "13": case StatusRefund:
                return "退款中";

            case "18": case StatusPast:
                return "已过期";

            case "15": case StatusCancel:
                return "已取消";

            case "14":
                return "已退款";
        }

        return "";
    }

    /**
     * description 获取状态描述
     * @param status
     */
    private String getStatusDesc (String status) {
        // Uses the same case grouping as getStatusTitle, so each status has a matching title and
        // description. Unknown codes give an empty description.
        switch (status) {
            case "12":
            case StatusWaitPay:
                return "订单还未付款哦~";

            case "1": case "2":
            case StatusAlreadyPay: case StatusWaitSend:
                return "商家正在备货中，请等候！";

            case "3": case StatusWaitReceive:
                return "包裹正在飞奔向你的途中哦！";

            case "5": case StatusComplete:
                return "期待您的再次光临！";

            case "4": case StatusUnComplain:
                return "订单未评价";

            case "13": case StatusRefund:
                return "订单退款中";

            case "18": case StatusPast:
                return "订单已过期";

            case "15": case StatusCancel:
                return "订单已取消";

            case "14":
                return "订单已退款";
        }

        return "";
    }

    @Override
    public void onTime(TimeHandle.TimeCountBean timeCountBean) {
        // The tick is posted to mHandler instead of setting the text directly. mHandler is built
        // with the activity on the main thread, so the text is updated there whatever thread
        // TimeHandle calls back on.
        Message msg = new Message ();
        msg.obj = timeCountBean;
        mHandler.sendMessage (msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimeHandle != null) {
            // Stops further ticks when the page closes. mTimeHandle is null if no countdown was
            // ever started.
            mTimeHandle.stop ();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void onOrderDetailsData(OrderDetailsData.OrderDetailsBean bean) {
        if (bean != null) {
            // This must run first, because it sets isNewCreateOrder, which the countdown check
            // below reads.
            setOrderStatusView (bean.getOrderStatus ());

            // A countdown from an earlier load is stopped, so it cannot overwrite the new status.
            if (mTimeHandle != null) {
                mTimeHandle.stop ();
                mTimeHandle = null;
            }
            // Also drops tick messages already queued by the old timer but not yet handled.
            mHandler.removeCallbacksAndMessages (null);
            if (isNewCreateOrder && mDelayDate > 0) {
                // Passes the time left until the deadline in milliseconds, not the deadline
                // itself.
                startCountDown (mDelayDate - System.currentTimeMillis ());
            }

            String receiveName = bean.getReceiveName ();
            // Null values are replaced with "", because %s would otherwise print the word null.
            // The second slot after the tab padding is always filled with an empty string.
            String userInfo = String.format ("%s\t\t\t\t%s", receiveName == null ? "" : receiveName, "");
            mTvCustomerInfo.setText (userInfo);

            String address = bean.getAddress ();
            String userAddress = String.format ("地址：%s", address == null ? "" : address);
            mTvCustomerAddress.setText (userAddress);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.background_color)
                    .fallback(R.color.background_color)
                    .error(R.color.background_color);
            Glide.with(this)
                    .load(bean.getGoodsFormatPic())
                    .apply(options)
                    .into(mImgGoodsCover);

            mTvGoodsDesc.setText (bean.getGoodsName ());

            String spec = String.format ("详细：%s, %s", bean.getGoodsDetailsName (), bean.getGoodsDetailsName2 ());
            mTvGoodsSpec.setText (spec);
            // spec is reused to hold the formatted unit price, which is shown as price followed by
            // "x" and the quantity, for example 3 items.
            spec = StringUtils.getPriceFormat (String.valueOf (bean.getSalePrice ()));

            mTvGoodsPrice.setText (String.format ("%sx%d", spec, bean.getGoodsNumber ()));
            // Kept for the payment button, which formats it to two decimals.
            mOrderTotalAmount = bean.getOrderAmount ();
            mTvTotalAmount.setText (StringUtils.getPriceFormat (String.valueOf (bean.getOrderAmount ())));

            String orderNo = bean.getOrderNo ();
            mTvNumber.setText (String.format ("订单编号：%s", orderNo == null ? "" : orderNo));

            // The creation date is formatted with DateUtils' year-month-day-hour-minute-second
            // pattern before being shown after the label.
            String createDate = DateUtils.getStringByFormat (bean.getCreateDate (), DateUtils.dateFormatYMDHMS);
            mTvCreateDate.setText (String.format ("创建时间：%s", createDate));
        }
    }

    @Override
    public void onOrderCancel() {
        // Reloading refreshes the status text and buttons from the server, and the posted
        // "updateOrderList" event tells any EventBus subscriber to refresh its own order list.
        T.show ("订单取消成功");
        mPresenter.obtainOrderDetailsData (mOrderId, mOrderType);
        EventBus.getDefault ().post (new EventData ("updateOrderList"));
    }

    @Override
    public void onOrderReceive() {
        T.show ("确认收货成功");
        mPresenter.obtainOrderDetailsData (mOrderId, mOrderType);
        EventBus.getDefault ().post (new EventData ("updateOrderList"));
    }

    @Override
    public void onOrderRefund() {
        T.show ("申请退款成功");
        mPresenter.obtainOrderDetailsData (mOrderId, mOrderType);
        EventBus.getDefault ().post (new EventData ("updateOrderList"));
    }

    private Handler mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick already running when the countdown was stopped is dropped.
            if (mTimeHandle == null) {
                return;
            }

            // The cast holds because onTime is the only place in this class that sends messages to
            // this handler. Only the minute and second fields of the tick are shown.
            TimeHandle.TimeCountBean bean = (TimeHandle.TimeCountBean) msg.obj;
            mTvStatusDesc.setText (String.format ("剩余：%s分钟%s秒", bean.getMinute (), bean.getSecond ()));
        }
    };
}
