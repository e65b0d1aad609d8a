/* Replaces the EaseUI library for this build: the image view of chat avatars. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class EaseImageView extends AppCompatImageView {
    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
