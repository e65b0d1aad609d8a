/*
 * Shows system notices with a formatted time and text, then picks a visual by notice type. Type
 * "2" is an order notice that reveals a goods block with a Glide-loaded image and the goods name.
 * Other types hide that block and set a fixed icon from getImageResourceId on the same image view.
 * Because rows are reused, each branch resets what the other one set.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.model.SystemNoticeData;

import java.util.List;

/**
 * 系统通知Adapter
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeData.SystemNoticeBean,BaseViewHolder> {

    private Context mContext;
    private RequestOptions mOptions;

    public SystemNoticeAdapter(Context context, int layoutResId, List<SystemNoticeData.SystemNoticeBean> data) {
        super(layoutResId, data);
        mContext = context;

        // Shared by every bind; the background colour stands in while loading, for a null image
        // URL and on failure.
        mOptions = new RequestOptions()
                .placeholder(R.color.background_color) // 占位
                .fallback(R.color.background_color)
                .error(R.color.background_color) ;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeData.SystemNoticeBean item) {
        ((TextView) helper.getView(R.id.tv_system_notice_item_time))
              .setText(DateUtils.getStringByFormat(item.getDate(), DateUtils.dateFormatYMDHMs));
        ((TextView) helper.getView(R.id.tv_system_notice_item_title)).setText(item.getContent());

        ImageView imgGoodsCover = helper.getView(R.id.img_system_notice_item_goods_cover);
        LinearLayout layoutGoodsDesc = helper.getView(R.id.layout_system_notice_item_goods_desc);
        // type is compared without a null check, so each notice must carry a type.
        String type = item.getType();

        if (type.equalsIgnoreCase("2")) {
            // 商品订单通知
            layoutGoodsDesc.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(item.getGoodsImg()).apply(mOptions).into(imgGoodsCover);
            ((TextView) helper.getView(R.id.tv_system_notice_item_goods_desc)).setText(item.getGoodsName());
            TextView tvOrderNumber = helper.getView(R.id.tv_system_notice_item_order_number);
        } else {
            // For other types, any pending Glide load is cleared first, so a late order image
            // cannot overwrite the icon set next.
            layoutGoodsDesc.setVisibility(View.GONE);
            // 其它通知
            Glide.with(mContext).clear(imgGoodsCover);
            imgGoodsCover.setImageResource(getImageResourceId(type));
        }
    }

    /**
     * 通知类型获取不同图片
     */
    private int getImageResourceId(String type) {

        // Types "1", "3" and "4" map to their icons; convert never passes "2" here, and any other
        // value falls back to the plain background colour.
        switch (type) {
            case "1":
                // 系统通知
                return R.drawable.ic_system_notice;
            case "3":
                return R.drawable.ic_service_dredge;
            case "4":
                return R.drawable.ic_balance_change;
            default:
                return R.color.background_color;
        }
    }
}
