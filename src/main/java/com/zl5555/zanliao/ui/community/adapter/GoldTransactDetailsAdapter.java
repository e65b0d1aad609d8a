/*
 * Renders one coin transaction record per row. The rechargeConsume code sets both the label and
 * the sign of the amount.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;

import java.util.List;

public class GoldTransactDetailsAdapter extends BaseQuickAdapter<RechargeRecordData.RechargeAmountBean, BaseViewHolder>{

    public GoldTransactDetailsAdapter(int layoutResId, List<RechargeRecordData.RechargeAmountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordData.RechargeAmountBean item) {

        TextView label = helper.getView(R.id.tv_recharge_record_item_consume);
        String consume = item.getRechargeConsume();
        // Code "1", compared without case, is labelled as an invitation reward. Every other value,
        // unknown codes included, is labelled as a deduction.
        label.setText(consume.equalsIgnoreCase("1") ? "邀请好友" : "交易抵扣");

        TextView change = helper.getView(R.id.tv_recharge_record_item_amount);
        // The same test picks the sign. With an amount of 50, code "1" shows "+50" and code "2"
        // shows "-50". The amount itself is printed unchanged.
        change.setText(String.format(
                "%s%s",
                consume.equalsIgnoreCase("1") ? "+" : "-",
                item.getChargeAmount()
        ));

        TextView date = helper.getView(R.id.tv_recharge_record_item_date);
        date.setText(item.getDate());
    }
}
