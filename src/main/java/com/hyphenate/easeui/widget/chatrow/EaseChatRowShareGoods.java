/*
 * Shows a shared-goods chat message as a row. It chooses a received or sent layout by direction
 * and binds the cover, price and description views. It then fills them from the message's
 * "coverImageUrl", "goodsPrice" and "goodsName" attributes, loading the cover image through Glide.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import me.detect.commonlibrary.widget.SquareRoundedImageView;

/**
 * 分享商品消息展示
 */

public class EaseChatRowShareGoods extends EaseChatRow {

    SquareRoundedImageView mImgCover;
    TextView mGoodsPrice;
    TextView mGoodsDesc;

    public EaseChatRowShareGoods(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_share_goods : R.layout.ease_row_sent_share_goods, this);
    }

    @Override
    protected void onFindViewById() {
        mImgCover = (SquareRoundedImageView) findViewById(R.id.img_share_goods_cover);
        mGoodsPrice = (TextView) findViewById(R.id.tv_share_goods_price);
        mGoodsDesc = (TextView) findViewById(R.id.tv_share_goods_describe);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Forces the cover into a square half the screen width, so a 1080 px wide screen gives
        // 540×540. These params replace whatever size the inflated layout gave the view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        mImgCover.setLayoutParams(layoutParams);
        // Falls back to "" when the message has no cover URL, and that value is passed to Glide as
        // it is.
        String coverImageUrl = message.getStringAttribute("coverImageUrl", "");
        Glide.with(getContext()).load(coverImageUrl).into(mImgCover);
        String sign = String.valueOf('\u00A5');
        // Adds the ¥ sign in front, so "goodsPrice" = "99" displays "¥99". Without a price only
        // "¥" shows.
        mGoodsPrice.setText(String.format("%s%s", sign, message.getStringAttribute("goodsPrice", "")));
        // The description view shows the goods name, not a separate description attribute.
        mGoodsDesc.setText(message.getStringAttribute("goodsName", ""));

    }
}
