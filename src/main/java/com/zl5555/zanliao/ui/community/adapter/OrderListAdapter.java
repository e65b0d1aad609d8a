/*
 * Binds order list rows: order number, status title, cover, goods name, formatted amount and an
 * action button. The order status code is read twice, once by getStatusTitle and once by
 * getStatusOperation, so the title and the button text both come from one code. The button is
 * registered as a child click target. The host's child-click listener receives the tap with the
 * row position and decides what happens.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderDetailsData.OrderDetailsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Shared Glide options: the background colour is used as the placeholder, for a null URL and
     * on a load error.
     */
    private RequestOptions mOptions;

    public OrderListAdapter(Context context, int layoutResId, List<OrderDetailsData.OrderDetailsBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.color.background_color)
                .fallback(R.color.background_color)
                .error(R.color.background_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsData.OrderDetailsBean item) {

        TextView orderNumber = helper.getView(R.id.tv_order_list_item_number);
        String orderNumberStr = item.getOrderNo();
        // A null order number shows the prefix alone rather than the word "null".
        orderNumber.setText(String.format("订单编号：%s", orderNumberStr == null ? "" : orderNumberStr));

        TextView status = helper.getView(R.id.tv_order_list_item_status);
        status.setText(getStatusTitle(item.getOrderStatus()));

        ImageView cover = helper.getView(R.id.img_order_list_item_cover);
        Glide.with(mContext).load(item.getGoodsFormatPic()).apply(mOptions).into(cover);

        TextView desc = helper.getView(R.id.tv_order_list_item_desc);
        desc.setText(item.getGoodsName());

        TextView price = helper.getView(R.id.tv_order_list_item_price);
        price.setText(StringUtils.getPriceFormat(item.getOrderAmount()));

        TextView operation = helper.getView(R.id.btn_order_list_item_operation);
        operation.setText(getStatusOperation(item.getOrderStatus()));
        // Button taps reach the host's child-click listener with this row's position.
        helper.addOnClickListener(R.id.btn_order_list_item_operation);
    }


    /**
     * Most statuses have two codes, a two-letter one and a numeric one, that map to the same
     * title: "UP" and "12" both give the awaiting-payment title. "1" and "14" appear only in
     * numeric form. Unknown codes give empty text, and a null code throws in the switch.
     */
    private String getStatusTitle(String ifPay) {
        String title;
        switch (ifPay) {
            case "UP":
            case "12":
                title = "待付款";
                break;
            case "1":
                title = "已付款";
                break;
            case "UT":
            case "2":
                title = "待发货";
                break;
            case "UR":
            case "3":
                title = "待收货";
                break;
            case "FN":
            case "5":
                title = "已完成";
                break;
            case "UC":
            case "4":
                title = "待评价";
                break;
            case "RA":
            case "13":
                title = "退款中";
                break;
            case "14":
                title = "已退款";
                break;
            case "CA":
            case "15":
                title = "已取消";
                break;
            case "FD":
            case "18":
                title = "已过期";
                break;
            default:
                title = "";
                break;
        }

        return title;
    }

    /**
     * Only the awaiting-payment codes ("UP" or "12") give the pay action, and only the
     * awaiting-receipt codes ("UR" or "3") give the confirm-receipt action. Every other status,
     * unknown ones included, falls back to the view-details text.
     */
    private String getStatusOperation(String status) {
        String operation;
        switch (status) {
            case "UP":
            case "12":
                operation = "去支付";
                break;
            case "UR":
            case "3":
                operation = "确认收货";
                break;
            default:
                operation = "查看详情";
                break;
        }
        return operation;
    }
}
