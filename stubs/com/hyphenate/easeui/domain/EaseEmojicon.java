/* Replaces the EaseUI library for this build: one emoji of the input menu's emoji panel. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String emojiText;

    public EaseEmojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
