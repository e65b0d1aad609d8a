/*
 * A dialog with an optional line of waiting text, supplied through setMessage before the dialog is
 * created.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zl5555.zanliao.R;

public class WaitDialog extends BaseDialog {

    @Bind(R.id.id_dialog_wait_msg)
    TextView mWaitMsg;

    private String message;

    public WaitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        ButterKnife.bind(this);

        // The text is applied only here, and only when it is non-empty; otherwise the layout's own
        // text stays.
        if (message != null && message.length() > 0) {
            mWaitMsg.setText(message);
        }
    }

    /**
     * Only takes effect if it is called before onCreate runs, because the view is set from this
     * field nowhere else.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
