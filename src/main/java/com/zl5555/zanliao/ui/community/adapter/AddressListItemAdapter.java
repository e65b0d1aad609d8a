/*
 * Renders each saved delivery address as a list row. The receiver's name and phone share one line,
 * the area goes below, and a default marker appears only when the address is flagged as default.
 * The edit button is registered as a child click, so the owning screen's item-child listener
 * handles edits.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.AddressData;

import java.util.List;

public class AddressListItemAdapter extends BaseQuickAdapter<AddressData.AddressBean, BaseViewHolder> {

    public AddressListItemAdapter(int layoutResId, List<AddressData.AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressData.AddressBean address) {
        TextView customInfoView = helper.getView(R.id.tv_address_list_item_customer_info);
        TextView contentView = helper.getView(R.id.tv_address_list_item_content);
        ImageView defaultView = helper.getView(R.id.img_address_list_item_default_status);

        // Two tab characters separate the name from the phone number on one line.
        customInfoView.setText(String.format("%s\t\t%s", address.getReceiverName(), address.getReceiverPhone()));
        contentView.setText(address.getReceiveArea());
        // Only the flag "1", compared case-insensitively, shows the marker; any other value hides
        // it with GONE so it takes no space.
        defaultView.setVisibility(address.getIfDefult().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.btn_address_list_item_content_edit);
    }
}
