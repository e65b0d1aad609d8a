package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of dynamic/delComment (114): status only.
 */
public class DeleteCommentBean extends ResultBean {
}
