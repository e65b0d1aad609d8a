package com.zl5555.zanliao.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * A robot account that users can chat with; its messages are marked "em_robot_message".
 */
public class RobotUser extends EaseUser {
    /**
     * Holds only the account name; nick and avatar are set through EaseUser.
     */
    public RobotUser(String username) {
        super(username);
    }
}
