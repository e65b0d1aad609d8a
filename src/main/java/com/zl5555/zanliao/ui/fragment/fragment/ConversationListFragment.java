/*
 * Shows the chat conversation list with a network-error banner, and opens or deletes
 * conversations. initView adds the banner row to the inherited error container. setUpView
 * registers the list for a long-press menu and sends a tap to ChatActivity with extras read from
 * the last message's attributes; before that it stores the other party's nickname and avatar in
 * shared preferences. onConnectionDisconnected picks the banner text, and onContextItemSelected
 * removes the pressed conversation and then refreshes the list.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.hyphenate.util.NetUtils;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.chat.db.InviteMessgeDao;
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.fragment.HomeNewsFragment;

public class ConversationListFragment extends EaseConversationListFragment {
    private TextView errorText;
    private HomeNewsFragment mParentFragment;

    @Override
    protected void initView() {
        super.initView();
        LinearLayout errorItemContainer = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        // The local variable shadows the inherited container, so the row is added to the parent
        // class's container only through this.
        this.errorItemContainer.addView(errorItemContainer);
        // errorText is assigned only here, so onConnectionDisconnected depends on initView having
        // run first.
        errorText = (TextView) errorItemContainer.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            String username = conversation.conversationId();
            // Tapping one's own conversation only shows a toast: nothing is stored and no screen
            // opens.
            if (username.equals(EMClient.getInstance().getCurrentUser()))
                Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            else {
                //存储语音聊天者名称
                SP.put(getActivity(), SpContent.voiceNick, other(conversation, "toNickName", "nickName"));//存储
                SP.put(getActivity(), SpContent.voiceHead, other(conversation, "toHeadPic", "headPic"));//存储
                Intent intent = new Intent(getActivity(), ChatActivity.class);

                // One-to-one chats get no chatType extra; group conversations get 3 when they are
                // chat rooms and 2 otherwise.
                if (conversation.isGroup()) {
                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        // it's a chat room
                        intent.putExtra("chatType", 3);
                    } else {
                        intent.putExtra("chatType", 2);
                    }

                }
                intent.putExtra("userId", username);
                intent.putExtra("userName", other(conversation, "toNickName", "nickName"));
                intent.putExtra("userPic", other(conversation, "toHeadPic", "headPic"));
                // The extras name the other party of the last message.
                intent.putExtra("id", other(conversation, "to_userId", "from_userId"));
                startActivity(intent);
            }
        });
    }

    /** The other party's attribute: a received one-to-one message names him as its sender, any other as its receiver. */
    private static String other(EMConversation conversation, String toKey, String fromKey) {
        EMMessage last = conversation.getLastMessage();
        // The null default makes an absent attribute come back as null, and that null is what gets
        // stored or passed as an extra.
        return last.getStringAttribute(!conversation.isGroup() && last.direct() == EMMessage.Direct.RECEIVE ? fromKey : toKey, null);
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // When the device has a network, the chat server itself could not be reached, so a
        // different message is shown than when the device is offline.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        android.view.MenuInflater inflater = getActivity().getMenuInflater();
        // Every long-pressed row gets the same menu; onContextItemSelected finds the row later
        // from the menu info's position.
        inflater.inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item other than delete_message leaves this false, so only the conversation entry is
        // removed and its stored messages are kept.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        // A position with no conversation consumes the event without deleting or refreshing
        // anything.
        if (tobeDeleteCons == null) {
            return true;
        }
        // Group chats also drop their record of messages that mention this user.
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            // Invitation records stored under the same conversation id are removed as well.
            inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
            if (deleteMessage) {
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }

        } catch (Exception e) {
            // A failure is only logged; the list is still refreshed below.
            e.printStackTrace();
        }

        // Reloads the list so the removed row disappears.
        refresh();

        return true;
    }

}
