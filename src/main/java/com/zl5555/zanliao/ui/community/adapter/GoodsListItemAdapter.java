/*
 * Binds goods list rows: a cover image loaded through Glide with one shared set of request
 * options, the name, a price prefixed by the currency symbol, and a status text. The status text
 * comes from the item's active code through getGoodsStatusText.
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
import com.zl5555.zanliao.ui.community.model.GoodsListData;

import java.util.List;

public class GoodsListItemAdapter extends BaseQuickAdapter<GoodsListData.GoodsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Built once in the constructor and reused for every row. Each cover therefore shows the
     * background colour while loading, when the URL is null, and when the load fails.
     */
    private RequestOptions mOptions;

    public GoodsListItemAdapter(Context context, int layoutResId, List<GoodsListData.GoodsBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.color.background_color)
                .fallback(R.color.background_color)
                .error(R.color.background_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListData.GoodsBean item) {

        ImageView cover = helper.getView(R.id.img_goods_list_item_cover);
        TextView describe = helper.getView(R.id.tv_goods_list_item_describe);
        TextView price = helper.getView(R.id.tv_goods_list_item_price);
        TextView status = helper.getView(R.id.tv_goods_list_item_live_status);

        Glide.with(mContext).load(item.getGoodsCover()).apply(mOptions).into(cover);
        describe.setText(item.getGoodsName());
        // The price goes through Double.valueOf before formatting, so a whole price of 10 prints
        // as the symbol followed by "10.0".
        price.setText(String.format("%s%s", StringUtils.getRMBSymbol(), Double.valueOf(item.getMinGoodsPrice())));
        status.setText(getGoodsStatusText(item.getIfActive()));
    }

    /**
     * Code "2" gives the coming-soon text and "3" the ended text. Any other code gives an empty
     * string, so those rows show no status. Switching on a null String throws
     * NullPointerException.
     */
    private String getGoodsStatusText(String ifActive) {
        String status;
        switch (ifActive) {
            case "2":
                status = "敬请期待";
                break;
            case "3":
                status = "已结束";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }
}
