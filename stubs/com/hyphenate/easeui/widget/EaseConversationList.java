/* Replaces the EaseUI library for this build: the list of conversations: avatar, name, summary
   and time of the last message, unread count, an "@ me" mark for groups. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            EMConversation conversation = conversations.get(position);
            String id = conversation.conversationId();
            EaseUser user = EaseUserUtils.getUserInfo(id);
            EaseUserUtils.setUserAvatar(getContext(), user, view.findViewById(R.id.avatar));
            ((TextView) view.findViewById(R.id.name)).setText(user.getNickname());
            EMMessage last = conversation.getLastMessage();
            boolean atMe = conversation.isGroup() && EaseAtMessageHelper.get().hasAtMeMsg(id);
            ((TextView) view.findViewById(R.id.mentioned)).setVisibility(atMe ? VISIBLE : GONE);
            ((TextView) view.findViewById(R.id.message)).setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last));
            ((TextView) view.findViewById(R.id.time)).setText(last == null ? "" : DateUtils.getTimestampString(new Date(last.getMsgTime())));
            TextView unread = view.findViewById(R.id.unread_msg_number);
            int count = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? VISIBLE : GONE);
            return view;
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversations) {
        this.conversations = conversations;
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
