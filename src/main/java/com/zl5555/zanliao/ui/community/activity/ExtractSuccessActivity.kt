/*
 * Shows the withdrawal confirmation page. Its right toolbar button, labeled "完成", sets RESULT_OK
 * and closes the page, so a caller that started it for a result sees success.
 */
package com.zl5555.zanliao.ui.community.activity

import android.app.Activity
import android.support.v4.content.ContextCompat

import com.zl5555.zanliao.R
import com.zl5555.zanliao.base.BaseToolbarActivity

class ExtractSuccessActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_extract_success
    }

    override fun initView() {
        setTitleName("提现")
        showRightExecuteBtn()
        setRightExecuteText("完成")
        setRightExecuteTextColor(ContextCompat.getColor(this, R.color.color_black_gray))
        mBtnExecute.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
