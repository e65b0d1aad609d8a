/*
 * Binds store goods to cards showing a Glide-loaded cover, the name and the lowest price prefixed
 * with the RMB symbol from StringUtils, and hides the live-status label on every card.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.model.StoreData;

import java.util.List;

/**
 * 商品列表Adapter
 */
public class StoreGoodsAdapter extends BaseQuickAdapter<StoreData.StoreGoodsBean, BaseViewHolder> {

    private Context mContext;
    private RequestOptions mOptions;

    public StoreGoodsAdapter(Context context, int layoutResId, @Nullable List<StoreData.StoreGoodsBean> data) {
        super(layoutResId, data);
        mContext = context;

        // Built once and reused on every bind; the background colour fills the cover while
        // loading, when the picture URL is null and when loading fails.
        mOptions = new RequestOptions()
                .placeholder(R.color.background_color) // 占位
                .fallback(R.color.background_color)
                .error(R.color.background_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreData.StoreGoodsBean item) {

        ImageView imgGoodsCover = helper.getView(R.id.img_goods_list_item_cover);
        TextView tvGoodsDescribe = helper.getView(R.id.tv_goods_list_item_describe);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_list_item_price);
        TextView tvGoodsLiveStatus = helper.getView(R.id.tv_goods_list_item_live_status);

        // Glide ties the request to the ImageView, so a reused card drops its earlier load before
        // this one starts.
        Glide.with(mContext).load(item.getPic()).apply(mOptions).into(imgGoodsCover);
        tvGoodsDescribe.setText(item.getName());
        tvGoodsPrice.setText(String.format("%s%s", StringUtils.getRMBSymbol(), item.getLowPrice()));
        // Hidden on each bind, so the label stays hidden here whatever the layout default is.
        tvGoodsLiveStatus.setVisibility(View.GONE);
    }
}
