/*
 * Shows price tiers as selectable rows, each with a name, a formatted real price, an optional
 * style flag and a selected state. The highlight comes from each item's own selected flag. The
 * adapter also stores a separate selected position that callers set and read.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.RechargePriceData;

import java.util.List;

public class ExposeDegreePriceAdapter extends BaseQuickAdapter<RechargePriceData.RechargeBean, BaseViewHolder> {

    /**
     * Position held for callers through the setter and getter. It defaults to 0, and convert does
     * not read it.
     */
    private int mCurSelectedPosition;

    public ExposeDegreePriceAdapter(int layoutResId, @Nullable List<RechargePriceData.RechargeBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int position) {
        mCurSelectedPosition = position;
    }

    public int getSelectedPosition() {
        return mCurSelectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePriceData.RechargeBean item) {
        TextView name = helper.getView(R.id.tv_expose_degree_depth_name);
        name.setText(StringUtils.changTextNumberAfterSize(item.getSimpleName()));

        TextView amount = helper.getView(R.id.tv_expose_degree_depth_amount);
        amount.setText(StringUtils.getPriceFormat(item.getRealPrice()));

        ImageView style = helper.getView(R.id.img_expose_degree_style_flag);
        // The flag shows only when ifStyle equals "1", ignoring case; any other value hides it. A
        // null ifStyle throws here.
        style.setVisibility(item.getIfStyle().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);

        LinearLayout layout = helper.getView(R.id.layout_expose_degree_depth);
        // setSelected lets the layout's state-based background draw the highlight, decided by the
        // item's own flag.
        layout.setSelected(item.isSelected());

    }
}
