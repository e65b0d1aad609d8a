/*
 * A bottom dialog for choosing a gold coin amount; it only supplies its layout resource to
 * SinkBottomDialogFragment through getLayoutId.
 */
package com.zl5555.zanliao.ui.community.dialog;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.dialog.SinkBottomDialogFragment;

/**
 * <br>==========================================
 * <br> 金币数量选择
 * <br>==========================================
 */
public class SelectGoldCoinDialogFragment extends SinkBottomDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_select_gold_coin;
    }
}
