/*
 * Binds nearby-store entries to rows showing a logo loaded by Glide, the store name and a
 * formatted distance. The distance string is read as kilometres. Values under 1 are shown as
 * metres and the rest as kilometres, each with two decimals.
 */
package com.zl5555.zanliao.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.model.StoreMapData;

import java.util.List;

public class NearStoreAdapter extends BaseQuickAdapter<StoreMapData.StoreMapBean,BaseViewHolder> {
    private Context mContext;

    public NearStoreAdapter(Context mContext, int layoutResId, @Nullable List<StoreMapData.StoreMapBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreMapData.StoreMapBean item) {
        ImageView iv_near_store_item_logo = holder.getView(R.id.img_near_store_item_logo);
        Glide.with(mContext).load(item.getLogo()).into(iv_near_store_item_logo);

        TextView tv_near_item_name = holder.getView(R.id.tv_near_store_item_name);
        tv_near_item_name.setText( item.getName());

        TextView tv_near_store_item_distance = holder.getView(R.id.tv_near_store_item_distance);
        String distance = item.getDistance();
        // A missing distance is shown as 0km and is not parsed.
        if (distance == null){
            tv_near_store_item_distance.setText("0km");
        }else {
            // Example: "0.35" parses to 0.35, which is below 1, so the text is 350.00m, while
            // "2.5" gives 2.50km. A string that is not a number makes Double.valueOf throw
            // NumberFormatException during binding.
            double sis = Double.valueOf(distance);
            if (sis<1){
                tv_near_store_item_distance.setText(String.format("%.2fm", sis *1000));
            }else {
                tv_near_store_item_distance.setText(String.format("%.2fkm", sis));
            }
        }


    }

}
