/* Replaces the EaseUI library for this build: "@" mentions in group chats. Users picked while
   typing go with the message as the "em_at_list" attribute; groups with an unread message that
   mentions the logged-in user are remembered until removed. */
package com.hyphenate.easeui.model;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_LIST = "em_at_list";
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private final List<String> toAtUsers = new ArrayList<>();
    private final Set<String> atMeGroups = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void addAtUser(String username) {
        if (!toAtUsers.contains(username)) toAtUsers.add(username);
    }

    /** The picked users whose "@nick" is still in content, comma separated (null if none); the picks are cleared. */
    public synchronized String takeAtList(String content) {
        List<String> users = new ArrayList<>();
        for (String user : toAtUsers) {
            if (content != null && content.contains("@" + EaseUserUtils.getUserInfo(user).getNickname())) users.add(user);
        }
        toAtUsers.clear();
        return users.isEmpty() ? null : TextUtils.join(",", users);
    }

    public synchronized void parseMessages(List<EMMessage> messages) {
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage m : messages) {
            String list = m.getStringAttribute(AT_LIST, null);
            // Unlike EaseUI, which also treats the attribute value "ALL" as mentioning everyone,
            // this stub counts only a comma-separated list naming the user.
            if (m.direct() == EMMessage.Direct.RECEIVE && list != null && Arrays.asList(list.split(",")).contains(me)) {
                atMeGroups.add(m.getTo());
            }
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
