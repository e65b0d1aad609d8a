package com.zl5555.zanliao.ui.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.chat.fragment.ChatFragment;

/**
 * Hosts a {@link ChatFragment}. Extras: "userId" (the user or group chatted with), "chatType" (2
 * group, 3 chat room, else one-to-one), "userName" and "userPic" (of that user or group), "id"
 * (the app's id of that user or group); all extras also go to the fragment as its arguments.
 */
public class ChatActivity extends AppCompatActivity {
    private ChatFragment chatFragment;
    private String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // getExtras() is null for an intent with no extras. The empty bundle keeps the reads below
        // and the fragment's arguments non-null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        toChatUsername = extras.getString("userId");
        // These static fields are set on every create, before the fragment is looked up, so a
        // fragment restored after recreation also sees this chat's values.
        ChatFragment.userId = toChatUsername;
        ChatFragment.id = extras.getString("id", "");
        ChatFragment.userName = extras.getString("userName", "");
        ChatFragment.userPic = extras.getString("userPic", "");
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // After recreation the fragment manager restores the fragment in the container. Adding one
        // only when none is found keeps a single copy.
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Another chat replaces this one; the same chat stays as it is.
        if (toChatUsername != null && toChatUsername.equals(intent.getStringExtra("userId"))) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is left entirely to the fragment; super is never called here.
        chatFragment.onBackPressed();
    }
}
