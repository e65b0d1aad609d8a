/*
 * Binds each recharge price option to a row whose root view is itself a TextView, showing the real
 * price and mirroring the bean's selected flag in the view's selected state.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;

import java.util.List;

// 充值金额选择Adapter
public class RechargeMoneyChoseAdapter extends BaseQuickAdapter<RechargePriceData.RechargeBean, BaseViewHolder> {

    public RechargeMoneyChoseAdapter(int priceItemLayoutId, List<RechargePriceData.RechargeBean> data) {
        super(priceItemLayoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePriceData.RechargeBean item) {
        // The item layout's root must be a TextView, or this cast fails.
        TextView tvRechargePriceItem = (TextView) helper.itemView;

        tvRechargePriceItem.setText(item.getRealPrice());
        // selected
        tvRechargePriceItem.setSelected(item.isSelected());
    }
}
