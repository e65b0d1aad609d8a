/* Replaces the EaseUI library for this build: the default message row: the text of a text
   message; the picture (or video thumbnail) of an image or video message; a one-line summary of
   any other message. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;
    private ImageView imageView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
        imageView = findViewById(R.id.iv_chat_image);
    }

    /**
     * This is empty in this stub, so no sending progress or failure mark is shown, whereas
     * EaseUI's text row updates those status views from the message status here.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    /**
     * EaseUI's text row shows only the text, with emojis turned into images, whereas this stub
     * also shows image and video pictures here and a one-line summary for other types.
     */
    @Override
    protected void onSetUpView() {
        String picture = null;
        if (message.getType() == EMMessage.Type.IMAGE) {
            picture = ((EMFileMessageBody) message.getBody()).getLocalUrl();
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            picture = ((EMVideoMessageBody) message.getBody()).getLocalThumb();
        }
        imageView.setVisibility(picture == null ? GONE : VISIBLE);
        if (picture != null) Glide.with(getContext()).load(new File(picture)).into(imageView);
        String text = message.getType() == EMMessage.Type.IMAGE ? null : EaseCommonUtils.getMessageDigest(message);
        contentView.setVisibility(text == null ? GONE : VISIBLE);
        contentView.setText(text);
    }
}
