/*
 * Shows a centered confirmation dialog with a message and cancel and confirm buttons.
 * setHintMessageContent stores the message, which is copied into the text view when the view is
 * created. Confirm notifies OnHintClickConfirmListener, supplied by the setter or by a host
 * context that implements it, and both buttons close the dialog.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.NeatCenterDialogFragment;

/**
 * 提示确认弹窗
 */
public class HintDialogFragment extends NeatCenterDialogFragment {

    @Bind(R.id.tv_hint_message_content)
    TextView mTvMessageContent;

    private String mMessageContent;
    private OnHintClickConfirmListener mConfirmListener;

    public interface OnHintClickConfirmListener {
        void onHintClickConfirm();
    }

    public HintDialogFragment() {
        setDialogMarginWidth(20);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the interface replaces any listener passed to the setter before
        // the fragment was attached.
        if(context instanceof OnHintClickConfirmListener){
            mConfirmListener = (OnHintClickConfirmListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null leaves the layout's own text in place. Content set after this point is not shown.
        if(mMessageContent != null){
            mTvMessageContent.setText(mMessageContent);
        }

    }

    @OnClick({R.id.btn_hint_cancel, R.id.btn_hint_confirm})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.btn_hint_cancel:
                dismiss();
                break;
            case R.id.btn_hint_confirm:
                // With no listener, confirm only closes the dialog.
                if(mConfirmListener != null){
                    mConfirmListener.onHintClickConfirm();
                }
                dismiss();
                break;
        }
    }


    public void setHintMessageContent(String content){
        this.mMessageContent = content;
    }

    public void setOnHintClickConfirmListener(OnHintClickConfirmListener listener){
        this.mConfirmListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_hint;
    }
}
