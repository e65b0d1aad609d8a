package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of user/logout (6): status only.
 */
public class LoginOutBean extends ResultBean {
}
