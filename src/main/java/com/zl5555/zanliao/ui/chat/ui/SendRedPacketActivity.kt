/*
 * Collects a red-packet amount and a blessing, checks the amount, sends the packet to the friend
 * named by the "_id" extra, and returns the result to the caller. Clicking enter asks the
 * presenter to verify the amount. onVerifyAmount then starts the send, and onSendSuccess puts
 * "amount" and "blessing" into a RESULT_OK intent and finishes. isVerifyAmount records which of
 * the two requests is pending, so onError can tell them apart.
 */
package com.zl5555.zanliao.ui.chat.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import butterknife.OnClick

import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseToolbarActivity
import com.zl5555.zanliao.ui.community.StringUtils
import com.zl5555.zanliao.ui.community.presenter.SendRedPacketPresenter
import com.zl5555.zanliao.ui.community.view.SendRedPacketTask
import com.zl5555.zanliao.util.T

import kotlinx.android.synthetic.main.activity_send_red_packet.*

// 发送红包
class SendRedPacketActivity : BaseToolbarActivity(), SendRedPacketTask, TextWatcher {
    private var mSendAmount: String? = null
    private var mFriendUserId : String? = null
    private var mPresenter : SendRedPacketPresenter? = null
    // This flag is true while a verify request is pending and false once sending has started.
    private var isVerifyAmount = true

    override fun getLayoutId(): Int {
        return R.layout.activity_send_red_packet
    }

    override fun initView() {
        super.initView()
        setTitleName("发红包")
        setDivideLineShow(true)

        mFriendUserId = intent.getStringExtra("_id")
        mPresenter = SendRedPacketPresenter(this, this)
        findViewById<EditText>(R.id.et_send_red_packet_amount_input).addTextChangedListener(this)
    }

    @OnClick(R.id.btn_send_red_packet_pay_way, R.id.btn_send_red_packet_enter)
    fun onClickEvent(view : View) {
        when(view.id) {
            R.id.btn_send_red_packet_enter -> {
                // A null or empty amount counts as length 0, so no request is made.
                if (mSendAmount?.length ?: 0 > 0) {
                    this.isVerifyAmount = true
                    mPresenter?.verifyAmount(mSendAmount)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Keeps mSendAmount in step with the input and mirrors it in the amount label. An empty field
    // shows "0.00", while "12.5" is passed to getPriceFormat as "12.5".
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mSendAmount = s.toString()
        if (mSendAmount?.length == 0) {
            tv_send_red_packet_amount.text = StringUtils.getPriceFormat("0.00")
        } else {
            tv_send_red_packet_amount.text = StringUtils.getPriceFormat(mSendAmount ?: "")
        }
    }

    /**
     * 发送成功
     */
    override fun onSendSuccess() {
        val intent = Intent()
        intent.putExtra("amount" , mSendAmount)
        // 如果用户有输入的话，用用户输入的，没有输入的话，用默认的
        var blessing = "恭喜发财，大吉大利！"
        if (!TextUtils.isEmpty(et_send_red_packet_blessing_input.text)) {
            blessing = et_send_red_packet_blessing_input.text.toString()
        }
        intent.putExtra("blessing" , blessing)
        setResult(Activity.RESULT_OK , intent)
        finish()
    }

    override fun onVerifyAmount() {
        // The flag is cleared before sending, so a failure in the send step is not reported as
        // insufficient balance.
        this.isVerifyAmount = false
        mPresenter?.sendRedPacket(mSendAmount, mFriendUserId)
    }

    override fun onError(errorMsg: String?, code: String?) {
        super.onError(errorMsg, code)
        if (isVerifyAmount) {
            T.show("您的余额不足")
        }
    }
}
