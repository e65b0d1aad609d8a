package com.zl5555.zanliao.ui.chat.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseUserUtils;
import com.zl5555.zanliao.R;

/**
 * A call screen: the peer ("username" extra; "nickName" if given, else the known nick), the kind
 * of call, its state and a hang-up button that ends the screen. The chat service here has no call
 * service, so the call stays at "calling" until it is hung up.
 */
public abstract class CallActivity extends AppCompatActivity {

    /**
     * Label shown in tv_call_kind. Each subclass returns a fixed text.
     */
    protected abstract String callKind();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        String username = getIntent().getStringExtra("username");
        String nick = getIntent().getStringExtra("nickName");
        ((TextView) findViewById(R.id.tv_call_nick)).setText(TextUtils.isEmpty(nick) ? EaseUserUtils.getUserInfo(username).getNickname() : nick);
        ((TextView) findViewById(R.id.tv_call_kind)).setText(callKind());
        EaseUserUtils.setUserAvatar(this, username, (ImageView) findViewById(R.id.iv_call_avatar));
        // Hang-up only finishes the screen; nothing else holds the call open.
        findViewById(R.id.btn_hangup_call).setOnClickListener(v -> finish());
    }
}
