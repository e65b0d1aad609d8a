/* Replaces the EaseUI library for this build: the chat input menu: the input bar (text box,
   emoji, more and send buttons) and below it, when opened, the extend menu or the emoji panel.
   Pillow-talk (burn after reading) mode marks the input bar. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final View extendMenuContainer;
    private final EaseChatExtendMenu extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenu = findViewById(R.id.primary_menu);
        extendMenuContainer = findViewById(R.id.extend_menu_container);
        extendMenu = findViewById(R.id.extend_menu);
        emojiconMenu = findViewById(R.id.emojicon_menu);
        final EditText editText = primaryMenu.getEditText();
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.trim().length() > 0 && listener != null) {
                editText.setText("");
                listener.onSendMessage(text);
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(v -> toggle(extendMenu));
        findViewById(R.id.iv_face).setOnClickListener(v -> toggle(emojiconMenu));
        // This stub inserts the emoji's plain text at the cursor, whereas EaseUI's input bar
        // inserts it as an image span.
        emojiconMenu.setEmojiconMenuListener(emojicon -> editText.getText().insert(Math.max(0, editText.getSelectionStart()), emojicon.getEmojiText()));
    }

    private void toggle(View panel) {
        boolean open = extendMenuContainer.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE;
        extendMenuContainer.setVisibility(open ? GONE : VISIBLE);
        extendMenu.setVisibility(panel == extendMenu ? VISIBLE : GONE);
        emojiconMenu.setVisibility(panel == emojiconMenu ? VISIBLE : GONE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        registerExtendMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void togglePillowTalkMode(boolean on) {
        primaryMenu.setBackgroundResource(on ? R.color.ease_pillow_talk_bar : R.color.ease_input_bar);
        primaryMenu.getEditText().setHint(on ? R.string.ease_pillow_talk_hint : R.string.ease_input_hint);
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    /** Closes an open panel first; true when nothing was open. */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
