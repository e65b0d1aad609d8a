/*
 * Shows one rounded image per string entry, each loaded with Glide from the string as given;
 * HomeSquareFollowAdapter nests it in a three-column grid. The list passed in is kept in a field
 * and in the base adapter, so Clear empties both in place and setmDate replaces both.
 */
package com.zl5555.zanliao.ui.fragment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareShowPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> data = new ArrayList<>();
    Context context;

    public HomeSquareShowPicAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_home_square_recommend_image);

        Glide.with(context)
                .load(item)
                .into(roundedImageView);
    }

    /**
     * Redraws after clearing, so the grid shows zero images.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<String> data) {
        this.data = data;
        setNewData(data);
    }
}
