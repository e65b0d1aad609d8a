package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of changeUser (4) and black/out (72): status only.
 */
public class ChangeInfroBean extends ResultBean {
}
