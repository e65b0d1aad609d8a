package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of account/phone, wb, wx (102-104): status only.
 */
public class ManagerPhoneBean extends ResultBean {
}
