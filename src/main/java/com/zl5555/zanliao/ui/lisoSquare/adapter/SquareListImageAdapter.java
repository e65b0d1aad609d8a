/*
 * Shows a post's image URLs as square thumbnails, each two ninths of the screen width. A tap opens
 * ShowPicActivity with the full URL array and the tapped URL. The adapter's list controls what is
 * drawn, while the separate imageUrls array is what the viewer receives, indexed by the row's
 * layout position, so both must hold the same URLs in the same order.
 */
package com.zl5555.zanliao.ui.lisoSquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;

import java.util.ArrayList;
import java.util.List;

public class SquareListImageAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> data = new ArrayList<>();
    Context context;
    String[] imageUrls;

    public SquareListImageAdapter(Context context, int layoutResId, @Nullable List<String> data, String[] imageUrls) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    protected void convert(BaseViewHolder mHelper, String item) {
        RoundedImageView iv = mHelper.getView(R.id.iv_mine_main_image_head);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The cast requires the image's parent in the item layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives 1080*2/9 = 240 pixels for both sides; integer
        // division truncates any remainder.
        layoutParams.width = layoutParams.height = width*2/9;
        iv.setLayoutParams(layoutParams);

        Glide.with(context).load(item).into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("imageUrls", imageUrls);
                // getLayoutPosition is read at tap time, not bind time, so it indexes the array by
                // the row's current position.
                intent.putExtra("curImageUrl", imageUrls[mHelper.getLayoutPosition()]);
                intent.setClass(context, ShowPicActivity.class);
                context.startActivity(intent);
            }
        });


    }

    /**
     * Empties the list object held in data, the same one passed to the base adapter at
     * construction, then redraws.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Only the field and a redraw change here; the list given to the base adapter is not replaced,
     * unlike setNewData in the comment adapters.
     */
    public void setmDate(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
