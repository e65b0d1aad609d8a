/* Replaces the EaseUI library for this build: the input bar of a chat (its children, text box and
   buttons, are in the input menu's layout). */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

public class EaseChatPrimaryMenu extends LinearLayout {
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return findViewById(R.id.et_sendmessage);
    }
}
