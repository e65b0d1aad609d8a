/* Replaces the EaseUI library for this build: the message list of a chat, over the messages of
   its conversation; rows come from the custom row provider or are the default row. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {
    public interface MessageListItemClickListener {
        /** True if the click was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener listener;
    private List<EMMessage> messages = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2 + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = messages.get(position);
            int custom = provider == null ? 0 : provider.getCustomChatRowType(message);
            if (custom > 0) return custom + 1;
            return message.direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null) {
                EaseChatRowPresenter presenter = provider == null ? null : provider.getCustomChatRow(message, position, this);
                // Every message without a custom row gets the text row here, whatever its type,
                // whereas EaseUI picks an image, voice, video, location or file row by the message
                // type.
                row = presenter != null ? presenter.createChatRow(getContext(), message, position, this)
                        : new EaseChatRowText(getContext(), message, position, this);
            }
            row.setUpView(message, position, listener);
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call once, before the list is shown: the row types are fixed from then on. */
    public void init(EMConversation conversation, EaseCustomChatRowProvider provider) {
        this.conversation = conversation;
        this.provider = provider;
        messages = conversation.getAllMessages();
        setAdapter(adapter);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        if (conversation == null) return;
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) setSelection(messages.size() - 1);
    }
}
