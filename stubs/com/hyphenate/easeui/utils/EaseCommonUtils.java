/* Replaces the EaseUI library for this build: the one-line summary of a message, shown in the
   conversation list and in rows without their own view of the content. */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;

public class EaseCommonUtils {
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频] " + ((EMVideoMessageBody) message.getBody()).getDuration() + "秒";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            case FILE:
                return "[文件] " + ((EMFileMessageBody) message.getBody()).getFileName();
            default:
                return "";
        }
    }
}
