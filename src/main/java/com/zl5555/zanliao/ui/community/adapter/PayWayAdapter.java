/*
 * Lists bank cards as payment choices, showing each card's text and a check mark only on items
 * whose checked flag is set.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.BankCardData;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<BankCardData.BankCardBean, BaseViewHolder> {

    public PayWayAdapter(int layoutResId, @Nullable List<BankCardData.BankCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardData.BankCardBean item) {
        TextView name = helper.getView(R.id.tv_pay_way_item_name);
        name.setText(item.getBankCard());

        ImageView selected = helper.getView(R.id.img_pay_way_item_selected_status);
        // Visibility depends only on the item's flag. Moving the check mark therefore means
        // updating the flags and refreshing the list.
        selected.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
