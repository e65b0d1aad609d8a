/*
 * Shows a house/shop card chat message. It picks a received or sent layout by direction and reads
 * the card's picture, name and price under the keys in HouseDisplayContant. Received rows always
 * fill the card and also load the sender's avatar from "headPic". Sent rows fill the card only
 * when the "cards" attribute is true or missing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.house.HouseDisplayContant;
import com.makeramen.roundedimageview.RoundedImageView;

public class HouseDisplayChatRow extends EaseChatRow {
    private RoundedImageView iv_ease_row_house_image;
    private TextView iv_ease_row_house_name;
    private TextView iv_ease_row_house_price;
    /**
     * Only the received branch of onSetUpView loads an image into this view.
     */
    private EaseImageView iv_userhead;

    public HouseDisplayChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_house : R.layout.ease_row_sent_house, this);
    }

    @Override
    protected void onFindViewById() {
        iv_ease_row_house_image = (RoundedImageView) findViewById(R.id.iv_ease_row_house_image);
        iv_ease_row_house_price = (TextView) findViewById(R.id.iv_ease_row_house_price);
        iv_ease_row_house_name = (TextView) findViewById(R.id.iv_ease_row_house_name);
        iv_userhead = (EaseImageView)findViewById(R.id.iv_userhead);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Logs the "cards" flag at error level; a missing attribute is logged as true.
        Log.e("cards",message.getBooleanAttribute("cards", true)+"");
        // Incoming cards are filled unconditionally, whatever "cards" holds.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            String shopPic = message.getStringAttribute(HouseDisplayContant.shopPic, null);
            String shopName = message.getStringAttribute(HouseDisplayContant.shopName, null);
            String shopPrice = message.getStringAttribute(HouseDisplayContant.shopPrice, null);
            message.getStringAttribute(HouseDisplayContant.shopID, null);
            // Each lookup defaults to null when the attribute is absent, and those nulls go
            // straight to Glide and setText.
            String headPic = message.getStringAttribute("headPic", null);
            Glide.with(getContext()).load(shopPic).into(iv_ease_row_house_image);
            Glide.with(getContext()).load(headPic).into(iv_userhead);
            iv_ease_row_house_name.setText(shopName);
            iv_ease_row_house_price.setText(shopPrice);
        } else {
            // An absent "cards" attribute counts as true. Only an explicit false skips the block,
            // leaving the image, name and price views untouched.
            if(message.getBooleanAttribute("cards", true)) {
                message.getStringAttribute(HouseDisplayContant.shopExtType, null);
                String shopPic = message.getStringAttribute(HouseDisplayContant.shopPic, null);
                String shopName = message.getStringAttribute(HouseDisplayContant.shopName, null);
                String shopPrice = message.getStringAttribute(HouseDisplayContant.shopPrice, null);
                message.getStringAttribute(HouseDisplayContant.shopID, null);

                Glide.with(getContext()).load(shopPic).into(iv_ease_row_house_image);
                iv_ease_row_house_name.setText(shopName);
                iv_ease_row_house_price.setText(shopPrice);
            }

        }
    }
}
