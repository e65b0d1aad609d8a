package com.zl5555.zanliao.ui.chat.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Conference call of a group (or chat room), whose id is the "username" extra.
 */
public class ConferenceActivity extends CallActivity {

    /**
     * The group id travels as "username", the extra CallActivity reads for the name and avatar.
     */
    public static void startConferenceCall(Context context, String groupId) {
        context.startActivity(new Intent(context, ConferenceActivity.class).putExtra("username", groupId));
    }

    @Override
    protected String callKind() {
        return "多人会议";
    }
}
