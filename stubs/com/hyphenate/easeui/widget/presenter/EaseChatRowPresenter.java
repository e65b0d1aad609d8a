/* Replaces the EaseUI library for this build: makes the row view of one kind of message. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    public abstract EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
