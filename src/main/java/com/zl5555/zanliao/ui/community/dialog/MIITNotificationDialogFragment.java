/*
 * Shows the user agreement and privacy notice as a centered dialog that the back key cannot close.
 * When the view is created, two bracketed titles in the layout's text become tinted,
 * non-underlined links. Taps on those links, and on the agree and disagree texts, are reported to
 * a host context that implements OnMIITNotifyClickListener. Either choice then dismisses the
 * dialog.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.NeatCenterDialogFragment;

/**
 *  用户协议与隐私政策通知
 */
public class MIITNotificationDialogFragment extends NeatCenterDialogFragment {

    @Bind(R.id.tx_miit_notification_content)
    TextView mTxContent;

    @Bind(R.id.tx_miit_notification_disagree)
    TextView mTxDisagree;

    @Bind(R.id.tx_miit_notification_agree)
    TextView mTxAgree;

    /**
     * Null when the host does not implement the interface; taps then do nothing beyond dismissing.
     */
    private OnMIITNotifyClickListener mClickListener;

    public interface OnMIITNotifyClickListener {
        void onAgreeAccessApp();
        void onDisagreeExitApp();
        void onServiceProtocol();
        void onPrivacyPolicy();
    }

    public MIITNotificationDialogFragment() {
        setDialogMarginWidth(50);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof OnMIITNotifyClickListener){
            mClickListener = (OnMIITNotifyClickListener)context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTxContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The link method, set last, is the one in effect. It extends the scrolling method and
        // also routes taps to ClickableSpans, which the spans below need.
        mTxContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The spans are laid over a copy of the layout's text, so both titles must appear in that
        // text.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mTxContent.getText());

        String protocolContent = mTxContent.getText().toString();

        int startProtocolIndex1 = protocolContent.indexOf("《用户协议》");
        // The end index adds 6, the character count of the searched title including both brackets.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if(mClickListener != null){
                    mClickListener.onServiceProtocol();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00D7C8"));
                ds.setUnderlineText(false);
            }
        }, startProtocolIndex1, startProtocolIndex1 + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The offset 7 used below is the length of this title with its brackets.
        int startProtocolIndex2 = protocolContent.indexOf("《隐私权政策》");
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(mClickListener != null){
                    mClickListener.onPrivacyPolicy();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(
                        "#00D7C8"));
                ds.setUnderlineText(false);
            }
        }, startProtocolIndex2, startProtocolIndex2 + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Setting the builder back as the text is what makes the spans take effect.
        mTxContent.setText(spanBuilder);

        //设置点击后的颜色为透明，否则会一直出现高亮
        mTxContent.setHighlightColor(Color.parseColor("#00ffffff"));

        // Returning true for back consumes the key, so the dialog stays up. Other keys return
        // false and pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick({R.id.tx_miit_notification_disagree, R.id.tx_miit_notification_agree})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.tx_miit_notification_disagree:
                if(mClickListener != null){
                    mClickListener.onDisagreeExitApp();
                }
                break;
            case R.id.tx_miit_notification_agree:
                if(mClickListener != null){
                    mClickListener.onAgreeAccessApp();
                }
                break;
        }
        // Runs after either branch, and for any view passed in, so the dialog closes whichever
        // choice is made.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_miit_notification;
    }
}
