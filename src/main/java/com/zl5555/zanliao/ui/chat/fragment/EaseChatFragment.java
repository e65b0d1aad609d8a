/*
 * The screen is set up in onActivityCreated: arguments are read first, then initView() finds the
 * title bar, message list and input menu, then setUpView() opens or creates the conversation and
 * fills the list. Every outgoing message, whether typed, picked, returned by another screen or
 * built from share arguments, goes through sendMessage(), which sets the chat type and extra
 * attributes before handing it to the chat manager. The optional helper is consulted before each
 * default action and may take over clicks and menu items. Custom row types are numbered so the
 * helper's come first and the app's six follow.
 */
package com.zl5555.zanliao.ui.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRedPacket;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowShareGoods;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.HouseDisplayChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.PathUtil;
import com.zl5555.zanliao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A chat screen over the chat client: title bar, message list, input menu. Arguments: "chatType"
 * (1 one-to-one, the default; 2 group; 3 chat room), "userId" (the user or group chatted with),
 * "userName" (title); "_type" = "shareGoods" sends the goods named by the other arguments
 * (coverImageUrl, goodsPrice, goodsName, goodsId, goodsDetailId, shopId, type) once.
 * Subclasses hook in through {@link EaseChatFragmentHelper}. Red packets, shared goods and goods
 * cards get the app's own rows unless the helper's row provider gives a row for them.
 */
public class EaseChatFragment extends Fragment {

    /**
     * Every callback is optional; with no helper set the fragment keeps its defaults and ignores
     * avatar and details clicks.
     */
    public interface EaseChatFragmentHelper {
        /** Called on every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /**
         * Called when the right side of the title bar is tapped.
         */
        void onEnterToChatDetails();

        /**
         * Never called with a null username.
         */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True if the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True if the item was handled, so the default action is skipped. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Asked once, in setUpView(), so the helper must be set before the fragment's activity is
         * created; its types above 0 take precedence over the app's rows.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /** The user's own nick, set by a screen hosting a chat room; chat-room messages carry it. */
    public static String P_userName = "";

    /**
     * Expects the extras "latitude", "longitude" and "address" in the result.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    /**
     * An extend menu item id, kept apart from the request codes even though it shares the value 2
     * with REQUEST_CODE_CAMERA.
     */
    protected static final int ITEM_PICTURE = 2;
    /**
     * In milliseconds; at most one typing notice is sent per interval.
     */
    private static final long TYPING_INTERVAL = 5000;
    /**
     * Argument keys copied onto a shared-goods message as string attributes.
     */
    private static final String[] SHARED_GOODS_KEYS = {"coverImageUrl", "goodsPrice", "goodsName", "goodsId", "goodsDetailId", "shopId", "type"};

    /**
     * Never null after onActivityCreated; an empty bundle is used when no arguments were set.
     */
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    /**
     * Null until setUpView() runs, which onResume() checks.
     */
    protected EMConversation conversation;
    /** Pillow-talk (burn after reading) mode. */
    protected boolean isFire;
    /**
     * Set by selectPicFromCamera() and read back when the camera returns.
     */
    protected File cameraFile;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    private EaseChatFragmentHelper chatFragmentHelper;
    /**
     * Time of the last typing notice in ms; 0 at start, so the first keystroke always sends one.
     */
    private long lastTypingSent;

    /** roaming: whether to fetch older messages from the server; here they are all in the client already. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
        // initView() must run before setUpView(), which uses the views it finds; both need
        // chatType and toChatUsername, read just above.
        initView();
        setUpView();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Whether to tell the other user (one-to-one chats) that this user is typing. */
    protected boolean turnOnTyping() {
        return false;
    }

    protected void initView() {
        // getView() is set here because onCreateView() has returned by the time onActivityCreated
        // runs.
        View root = getView();
        titleBar = root.findViewById(R.id.title_bar);
        messageList = root.findViewById(R.id.message_list);
        inputMenu = root.findViewById(R.id.input_menu);
        // Created before registerExtendMenuItem(), which passes it to the input menu.
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        // Text sent from the input menu becomes a text message to toChatUsername.
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        // Typing notices go only to one-to-one chats and only when a subclass turns them on.
        if (turnOnTyping() && chatType == 1) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    long now = System.currentTimeMillis();
                    // With keystrokes at t, t+3 s and t+6 s, only t and t+6 s send a notice, since
                    // 3000 ms is not over 5000; text cleared to empty sends none.
                    if (s.length() > 0 && now - lastTypingSent > TYPING_INTERVAL) {
                        lastTypingSent = now;
                        EMMessage typing = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        typing.setTo(toChatUsername);
                        typing.addBody(new EMCmdMessageBody("TypingBegin"));
                        EMClient.getInstance().chatManager().sendMessage(typing);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    protected void setUpView() {
        String name = fragmentArgs.getString("userName");
        // The "userName" argument wins; if it is empty or missing the title is the nick looked up
        // for the chat user.
        titleBar.setTitle(TextUtils.isEmpty(name) ? EaseUserUtils.getUserInfo(toChatUsername).getNickname() : name);
        // Any chat type other than 1 shows the group icon.
        titleBar.setRightImageResource(chatType == 1 ? R.drawable.ease_title_person : R.drawable.ease_title_group);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onEnterToChatDetails();
        });
        // Created if it does not exist yet; chat type 1 maps to Chat, 2 to GroupChat and any other
        // value, such as 3 or 0, to ChatRoom.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == 1 ? EMConversation.EMConversationType.Chat
                        : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom, true);
        // Opening the chat clears its unread count; onResume() does the same on return.
        conversation.markAllMessagesAsRead();
        // Without a helper the list still gets the app's own rows, numbered from 1.
        messageList.init(conversation, withAppRows(chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider()));
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Returns false when there is no helper or the helper does not handle the click.
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null && username != null) chatFragmentHelper.onAvatarClick(username);
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null && username != null) chatFragmentHelper.onAvatarLongClick(username);
            }
        });
        messageList.refreshSelectLast();
        // "_type" is removed before sending, so if the view is set up again from the same
        // arguments the goods are not shared twice.
        if ("shareGoods".equals(fragmentArgs.getString("_type"))) {
            fragmentArgs.remove("_type");
            EMMessage message = EMMessage.createTxtSendMessage("[分享商品]", toChatUsername);
            // isGoodsShare makes appRowKind() pick the shared-goods row for this message.
            message.setAttribute("isGoodsShare", true);
            for (String key : SHARED_GOODS_KEYS) {
                Object value = fragmentArgs.get(key);
                // Each value is stored by its toString(), e.g. a double price 9.9 becomes "9.9"; a
                // missing key becomes "".
                message.setAttribute(key, value == null ? "" : value.toString());
            }
            sendMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume() before setUpView() has opened the conversation.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    /** Registers the default extend menu items; subclasses add theirs after calling this. */
    protected void registerExtendMenuItem() {
        // Only the picture item is registered here; its click opens the local picker unless the
        // helper takes it.
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ease_chat_takepic_first, ITEM_PICTURE, extendMenuItemClickListener);
    }

    protected class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // The helper sees each item first; a true return skips the default picture action.
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) return;
            if (itemId == ITEM_PICTURE) selectPicFromLocal();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick sends nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera writes to cameraFile, so the file's existence shows a photo was taken.
            if (cameraFile != null && cameraFile.exists()) sendImageMessage(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            // A content uri is copied to the cache folder first; a failed copy sends nothing.
            String path = data == null || data.getData() == null ? null : localPath(data.getData());
            if (path != null) sendImageMessage(path);
        } else if (requestCode == REQUEST_CODE_MAP && data != null) {
            String address = data.getStringExtra("address");
            // An empty address shows a toast instead of sending; missing coordinates default to 0.
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getActivity(), "无法获取到您的位置信息", Toast.LENGTH_SHORT).show();
            } else {
                sendMessage(EMMessage.createLocationSendMessage(data.getDoubleExtra("latitude", 0),
                        data.getDoubleExtra("longitude", 0), address, toChatUsername));
            }
        }
    }

    /** Hook for command messages of this chat; the chat service here delivers none while it is open. */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    public void onBackPressed() {
        // Finishes the activity only when inputMenu.onBackPressed() returns true and the fragment
        // is still attached.
        if (inputMenu.onBackPressed() && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideTitleBar() {
        // Does nothing while titleBar is still null, before initView().
        if (titleBar != null) titleBar.setVisibility(View.GONE);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileByUri(Uri uri) {
        String path = localPath(uri);
        // Both an unreadable uri and a path that no longer exists show a toast and send nothing.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) return;
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            if (message.getBody() instanceof EMTextMessageBody) {
                // takeAtList reads the @-mentions out of the text; the attribute is only added
                // when it returns non-null.
                String atList = EaseAtMessageHelper.get().takeAtList(((EMTextMessageBody) message.getBody()).getMessage());
                if (atList != null) message.setAttribute(EaseAtMessageHelper.AT_LIST, atList);
            }
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The helper runs after the chat type is set, so it sees the final type.
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        // Set after the helper so the room nick overrides any "nickName" the helper put on a
        // chat-room message.
        if (chatType == 3 && !TextUtils.isEmpty(P_userName)) message.setAttribute("nickName", P_userName);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** Puts "@nick " of a group member into the input box; the member is told when the message goes. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Ignored outside group chats, for a null name and for the current user.
        if (chatType != 2 || username == null || username.equals(EMClient.getInstance().getCurrentUser())) return;
        EaseAtMessageHelper.get().addAtUser(username);
        EditText editText = inputMenu.getPrimaryMenu().getEditText();
        String text = (autoAddAtSymbol ? "@" : "") + EaseUserUtils.getUserInfo(username).getNickname() + " ";
        // getSelectionStart() is -1 when the box has no cursor, so the text then goes at the
        // start.
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    protected void selectPicFromCamera() {
        // A fresh timestamped file per shot, in the chat SDK's image folder.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), "camera" + System.currentTimeMillis() + ".jpg");
        // EXTRA_OUTPUT makes the camera app write the full image to cameraFile instead of
        // returning a thumbnail.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** The file behind a uri: a file uri's own path, or a copy of a content uri's data in the cache folder. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context context = getActivity();
        String name = uri.getLastPathSegment();
        // new File(name).getName() keeps only the last part of the segment, so the copy lands
        // directly in the cache folder; with no segment the name is "file" plus the time in ms. A
        // copy with the same name overwrites the earlier one.
        File file = new File(context.getCacheDir(), name == null ? "file" + System.currentTimeMillis() : new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // read() returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // Read and permission failures give null, which callers treat as no file.
            return null;
        }
    }

    /** Kind of the app's own rows: 0 red packet, 1 shared goods, 2 goods card; -1 none. */
    private static int appRowKind(EMMessage message) {
        // Only text messages get the app's rows; flags are checked in order, so a message with
        // both isRed and isGoodsShare shows as a red packet.
        if (message.getType() != EMMessage.Type.TXT) return -1;
        if (message.getBooleanAttribute("isRed", false)) return 0;
        if (message.getBooleanAttribute("isGoodsShare", false)) return 1;
        if (message.getBooleanAttribute("cards", false)) return 2;
        return -1;
    }

    /** The helper's provider, with the app's rows (sent and received of each kind) after its types. */
    private static EaseCustomChatRowProvider withAppRows(final EaseCustomChatRowProvider custom) {
        // base is the helper's type count, 0 without a helper; the app's types take base+1 to
        // base+6.
        final int base = custom == null ? 0 : custom.getCustomChatRowTypeCount();
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                return base + 6;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // 0 means no custom type; a positive helper type is returned unchanged.
                int type = custom == null ? 0 : custom.getCustomChatRowType(message);
                if (type > 0) return type;
                int kind = appRowKind(message);
                // Example with base 2: sent red packet 3, received 4, sent shared goods 5,
                // received 6, sent goods card 7, received 8; each stays within the count base + 6.
                return kind < 0 ? 0 : base + 1 + kind * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
            }

            @Override
            public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                // Uses the same test as getCustomChatRowType(), so a message typed by the helper
                // also gets the helper's row.
                if (custom != null && custom.getCustomChatRowType(message) > 0) {
                    return custom.getCustomChatRow(message, position, adapter);
                }
                final int kind = appRowKind(message);
                // Null for messages that are not one of the app's kinds.
                return kind < 0 ? null : new EaseChatRowPresenter() {
                    @Override
                    public EaseChatRow createChatRow(Context context, EMMessage m, int p, BaseAdapter a) {
                        return kind == 0 ? new EaseChatRowRedPacket(context, m, p, a)
                                : kind == 1 ? new EaseChatRowShareGoods(context, m, p, a) : new HouseDisplayChatRow(context, m, p, a);
                    }
                };
            }
        };
    }
}
