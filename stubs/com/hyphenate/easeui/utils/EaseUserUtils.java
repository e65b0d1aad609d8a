/* Replaces the EaseUI library for this build: nick and avatar of a chat user from the app's
   profile provider (EaseUI), falling back to the user name and the default avatar. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** Never null: an unknown user comes back with his user name as nick. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null || username == null ? null : provider.getUser(username);
        // EaseUI gives null here; this stub builds a bare user instead.
        return user != null ? user : new EaseUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        setUserAvatar(context, getUserInfo(username), imageView);
    }

    public static void setUserAvatar(Context context, EaseUser user, ImageView imageView) {
        if (imageView == null) return;
        String avatar = user.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            imageView.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(context).load(avatar).into(imageView);
        }
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) textView.setText(getUserInfo(username).getNickname());
    }
}
