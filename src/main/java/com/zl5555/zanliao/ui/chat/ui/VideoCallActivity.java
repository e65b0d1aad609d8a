package com.zl5555.zanliao.ui.chat.ui;

/**
 * Video call with the user of the "username" extra.
 */
public class VideoCallActivity extends CallActivity {
    @Override
    protected String callKind() {
        // Fixed label for the kind field. The rest of the screen comes from CallActivity.
        return "视频通话";
    }
}
