package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group changes (51-54): status only.
 */
public class EditMineNickBean extends ResultBean {
}
