package com.zl5555.zanliao.ui.chat.ui;

/**
 * Voice call with the user of the "username" extra.
 */
public class VoiceCallActivity extends CallActivity {
    @Override
    protected String callKind() {
        // Fixed label for the kind field. The rest of the screen comes from CallActivity.
        return "语音通话";
    }
}
