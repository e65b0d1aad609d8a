/*
 * Runs the order confirmation page. It loads the goods details and a delivery address through two
 * presenters, lets the user change the quantity and address, and submits the order before moving
 * to payment. Results come back through the task callbacks, which fill the views along with
 * mSalePrice, mExpressCost, mCurBuyCount and mOrderAddress. The quantity buttons and
 * onOrderDetailsData both recompute the amounts through changeOrderTotalAmount, and its total is
 * what the payment page receives.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.presenter.AddressManagePresenter;
import com.zl5555.zanliao.ui.community.presenter.SubmitOrderPresenter;
import com.zl5555.zanliao.ui.community.view.AddressManageTask;
import com.zl5555.zanliao.ui.community.view.SubmitOrderTask;
import com.zl5555.zanliao.util.T;

import java.util.List;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseToolbarActivity implements SubmitOrderTask, AddressManageTask {

    /**
     * This is the request code for the address page, and onActivityResult reads the chosen address
     * only for this code.
     */
    private static final int SELECT_ADDRESS_REQUEST_CODE = 0x64;

    @Bind(R.id.tv_submit_order_add_receive_address)
    TextView mTvAddReceiveAddress;

    @Bind(R.id.tv_submit_order_customer_info)
    TextView mTvCustomerInfo;

    @Bind(R.id.tv_submit_order_customer_rec_address)
    TextView mTvCustomerAddress;

    @Bind(R.id.img_submit_order_goods_cover)
    ImageView img_goods_cover;

    @Bind(R.id.tv_submit_order_goods_desc)
    TextView tv_goods_desc;

    @Bind(R.id.tv_submit_order_goods_spec)
    TextView tv_goods_spec;

    @Bind(R.id.tv_submit_order_goods_price)
    TextView tv_goods_price;

    @Bind(R.id.tv_submit_order_goods_count)
    TextView tv_goods_count;

    @Bind(R.id.tv_submit_order_express_way)
    TextView tv_express_way;

    @Bind(R.id.tv_submit_order_goods_amount)
    TextView tv_goods_amount;

    @Bind(R.id.tv_submit_order_express_cost)
    TextView tv_express_cost;

    @Bind(R.id.btn_submit_order_gold_coin)
    TextView tv_gold_coin;

    @Bind(R.id.tv_submit_order_total_amount)
    TextView tv_total_amount;

    private SubmitOrderPresenter mPresenter;

    private AddressManagePresenter mAddressPresenter;

    private String mOrderId;
    private String mOrderType;
    private String mExpressPrice;

    /**
     * Stays null until an address arrives from a callback or from the address page. The buy button
     * refuses to submit while it is null.
     */
    private AddressData.AddressBean mOrderAddress;

    private double mSalePrice = 0;
    private double mExpressCost = 0;

    private double mOrderTotalAmount = 0;
    /**
     * Upper bound for the quantity, taken from the "_extend" extra. If the extra is absent it is
     * 0, and the add button then never raises the count.
     */
    private int MaxBuyCount;
    private int mCurBuyCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("确认订单");

        mOrderId = getIntent().getStringExtra("_id");
        mOrderType = getIntent().getStringExtra("_type");
        // "_data" carries the express price as text. It is parsed into mExpressCost only when the
        // order details arrive.
        mExpressPrice = getIntent().getStringExtra("_data");
        MaxBuyCount = getIntent().getIntExtra("_extend", 0);
        // The details request here and the default address request below are both started in
        // initView, and their answers return through onOrderDetailsData and onDefaultAddress.
        mPresenter = new SubmitOrderPresenter(this, this);
        mPresenter.obtainOrderDetailsData(mOrderId, mOrderType);

        mAddressPresenter = new AddressManagePresenter(this, this);
        mAddressPresenter.obtainDefaultAddress();
    }

    @OnClick({R.id.rl_submit_order_chose_rec_address,
            R.id.btn_submit_order_add_goods_count,
            R.id.btn_submit_order_less_goods_count,
            R.id.btn_submit_order_gold_coin,
            R.id.btn_submit_order_enter_buy})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_submit_order_chose_rec_address:
                accessNextPageResult(AddressManageActivity.class, SELECT_ADDRESS_REQUEST_CODE);
                break;

            case R.id.btn_submit_order_less_goods_count:
                // The count never goes below 1, so a tap at 1 changes nothing.
                if (mCurBuyCount > 1) {
                    mCurBuyCount--;
                    tv_goods_count.setText(mCurBuyCount + "");

                    changeOrderTotalAmount(mCurBuyCount * mSalePrice);
                }
                break;

            case R.id.btn_submit_order_add_goods_count:
                // The count never exceeds MaxBuyCount, and at the limit the tap is ignored without
                // a message.
                if(mCurBuyCount < MaxBuyCount) {
                    mCurBuyCount++;
                    tv_goods_count.setText(mCurBuyCount + "");

                    changeOrderTotalAmount(mCurBuyCount * mSalePrice);
                }
                break;


            case R.id.btn_submit_order_enter_buy:
                if (mOrderAddress == null) {
                    T.show("请选择或添加收货地址");
                    return;
                }
                // The address, order id and type are sent with the buy count chosen on this page.
                mPresenter.orderSubmit(mOrderAddress.getId(), mOrderId, mOrderType, mCurBuyCount);
                break;
        }
    }

    /**
     * priceTemp is the goods amount before delivery, and the total adds mExpressCost. For example,
     * 3 items at 19.9 with 5 for delivery give 59.70 for the goods and 64.70 as the total, both
     * rounded to two places by %.2f.
     */
    private void changeOrderTotalAmount(double priceTemp) {
        tv_goods_amount.setText(StringUtils.getPriceFormat(String.format("%.2f", priceTemp)));

        // The unrounded total is kept here, and onSubmitOrderSuccess formats it again for the
        // payment page.
        mOrderTotalAmount = priceTemp + mExpressCost;
        tv_total_amount.setText(String.format("合计：%s", StringUtils.getPriceFormat(String.format("%.2f", mOrderTotalAmount))));
    }

    /**
     * Passing true shows the receiver's name, phone and area and hides the add-address prompt, and
     * false does the opposite. true requires mOrderAddress to be set, since its getters are
     * called.
     */
    private void changeReceiveInfoShow(boolean showInfo) {
        mTvAddReceiveAddress.setVisibility(showInfo ? View.GONE : View.VISIBLE);

        mTvCustomerInfo.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        mTvCustomerAddress.setVisibility(showInfo ? View.VISIBLE : View.GONE);

        if (showInfo) {
            mTvCustomerInfo.setText(String.format("%s\t\t\t\t%s",
                    mOrderAddress.getReceiverName(), mOrderAddress.getReceiverPhone()));
            mTvCustomerAddress.setText(mOrderAddress.getReceiveArea());
        }
    }

    @Override
    public void onDefaultAddress(AddressData.AddressBean mAddress) {
        // Without a default address, the full list is requested and onAddressListData decides what
        // to show.
        if (mAddress != null) {
            mOrderAddress = mAddress;

            changeReceiveInfoShow(true);
        } else {
            mAddressPresenter.obtainAddressListData();
        }
    }

    @Override
    public void onAddressListData(List<AddressData.AddressBean> content) {
        if (content.isEmpty()) {
            changeReceiveInfoShow(false);
        } else {
            // The first saved address stands in when there is no default.
            mOrderAddress = content.get(0);
            changeReceiveInfoShow(true);
        }
    }

    @Override
    public void onOrderDetailsData(OrderDetailsData.OrderDetailsBean orderData) {
        RequestOptions options = new RequestOptions().placeholder(R.color.background_color)
                .fallback(R.color.background_color)
                .error(R.color.background_color);

        Glide.with(this).load(orderData.getGoodsFormatPic()).apply(options).into(img_goods_cover);
        tv_goods_desc.setText(orderData.getGoodsName());
        tv_goods_spec.setText(String.format("详细：%s, %s", orderData.getGoodsDetailsName(), orderData.getGoodsDetailsName2()));

        mSalePrice = orderData.getSalePrice();
        tv_goods_price.setText(StringUtils.getPriceFormat(String.valueOf(orderData.getSalePrice())));

        // The server's goods number replaces the starting count of 1, and the quantity buttons
        // work from it afterwards.
        mCurBuyCount = orderData.getGoodsNumber();
        tv_goods_count.setText(mCurBuyCount + "");

        // When no price was passed, mExpressCost stays 0 and the label below uses the
        // free-delivery text.
        if (mExpressPrice != null)
            mExpressCost = Double.valueOf(mExpressPrice);

        String expressLabel = (mExpressCost == 0) ? "快递免邮" : StringUtils.getPriceFormat(mExpressPrice);
        tv_express_way.setText(expressLabel);

        // changeOrderTotalAmount below rewrites this text in two-decimal form and also sets the
        // total.
        double priceTemp = mCurBuyCount * orderData.getSalePrice();
        tv_goods_amount.setText(StringUtils.getPriceFormat(String.valueOf(priceTemp)));

        tv_express_cost.setText(String.format("+%s", StringUtils.getPriceFormat(String.valueOf(mExpressCost))));
        changeOrderTotalAmount(priceTemp);

    }

    @Override
    public void onSubmitOrderSuccess(OrderDetailsData data) {
        // The payment page receives the same order id and type, the total as shown here, and the
        // delay date from the submit response. This page then finishes, so going back from payment
        // does not return to it.
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("_id", mOrderId);
        intent.putExtra("_data", String.format("%.2f", mOrderTotalAmount));
        intent.putExtra("_extend", data.getDelayDate());
        intent.putExtra("_type", mOrderType);
        accessNextPage(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS_REQUEST_CODE:
                    // The address page returns the picked address as a Parcelable under "_data",
                    // replacing whatever address was loaded before.
                    mOrderAddress = data.getParcelableExtra("_data");
                    changeReceiveInfoShow(true);
                    break;
            }
        }
    }
}
