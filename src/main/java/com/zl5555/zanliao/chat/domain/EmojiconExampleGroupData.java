/*
 * Builds the emoji group handed to the chat input menu. Each code point in CODE_POINTS becomes one
 * emoji entry, in array order, under a single group icon.
 */
package com.zl5555.zanliao.chat.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji group that chats add to the input menu's emoji panel: common emoji characters.
 */
public class EmojiconExampleGroupData {
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F609, 0x1F60A, 0x1F60D,
            0x1F618, 0x1F61C, 0x1F60E, 0x1F622, 0x1F62D, 0x1F620, 0x1F631,
            0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F389};

    public static EaseEmojiconGroupEntity getData() {
        List<EaseEmojicon> emojis = new ArrayList<>();
        for (int codePoint : CODE_POINTS) {
            // Character.toChars yields a surrogate pair for code points above 0xFFFF and one char
            // otherwise, so each entry is one whole character.
            emojis.add(new EaseEmojicon(new String(Character.toChars(codePoint))));
        }
        return new EaseEmojiconGroupEntity(R.drawable.ease_emoji_group, emojis);
    }
}
