/* Replaces the EaseUI library for this build: the base of a message row. A subclass inflates its
   layout (by the message's direction) and fills its own views; this class fills the views that
   the layouts share by id (timestamp, iv_userhead, tv_userid, bubble) and passes clicks on the
   bubble and the avatar to the list's listener. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        usernickView = findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        onFindViewById();
    }

    /** Binds the row (new or reused) to a message. */
    public void setUpView(EMMessage message, int position, final EaseChatMessageList.MessageListItemClickListener listener) {
        this.message = message;
        if (timeStampView != null) {
            EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
            boolean show = previous == null || !DateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime());
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(show ? VISIBLE : GONE);
        }
        final String from = message.getFrom();
        EaseUser user = EaseUserUtils.getUserInfo(from);
        EaseUserUtils.setUserAvatar(getContext(), user, userAvatarView);
        if (usernickView != null) {
            boolean group = message.getChatType() != EMMessage.ChatType.Chat && message.direct() == EMMessage.Direct.RECEIVE;
            usernickView.setText(user.getNickname());
            usernickView.setVisibility(group ? VISIBLE : GONE);
        }
        if (listener != null) {
            if (bubbleLayout != null) {
                bubbleLayout.setOnClickListener(v -> listener.onBubbleClick(this.message));
                bubbleLayout.setOnLongClickListener(v -> {
                    listener.onBubbleLongClick(this.message);
                    return true;
                });
            }
            if (userAvatarView != null) {
                userAvatarView.setOnClickListener(v -> listener.onUserAvatarClick(from));
                userAvatarView.setOnLongClickListener(v -> {
                    listener.onUserAvatarLongClick(from);
                    return true;
                });
            }
        }
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /** Called after set-up with the message as it is now (its state may have changed). */
    protected abstract void onViewUpdate(EMMessage msg);

    protected abstract void onSetUpView();
}
