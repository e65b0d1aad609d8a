/* Replaces the EaseUI library for this build: lets a chat supply its own row types and rows;
   types are numbered from 1, a null row falls back to the default row. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    /** 1..getCustomChatRowTypeCount() for a custom row, 0 for the default one. */
    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
