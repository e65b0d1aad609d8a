package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of dynamic/show (113): status only.
 */
public class DeleteSquareBean extends ResultBean {
}
