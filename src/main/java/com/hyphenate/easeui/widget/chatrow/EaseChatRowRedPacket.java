/*
 * Shows a red-packet chat message. It inflates a received or sent layout according to the
 * message's direction, binds the amount and blessing text views, and fills them from the message's
 * "money" and "blessing_words" attributes.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowRedPacket extends EaseChatRow {

    TextView mAmount;
    TextView mBlessingWords;

    public EaseChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_red_packet : R.layout.ease_row_sent_red_packet, this);
    }

    @Override
    protected void onFindViewById() {
        mAmount = (TextView) findViewById(R.id.red_packet_amount);
        mBlessingWords = (TextView) findViewById(R.id.red_packet_blessing_words);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {
        String sign = String.valueOf('\u00A5');
        // Prefixes the yen/yuan sign U+00A5, so "money" = "8.88" shows "¥8.88". A missing
        // attribute falls back to "" and leaves just "¥".
        mAmount.setText(String.format("%s%s", sign, message.getStringAttribute("money", "")));
        // A missing "blessing_words" attribute leaves the view empty.
        mBlessingWords.setText(message.getStringAttribute("blessing_words", ""));
    }
}
