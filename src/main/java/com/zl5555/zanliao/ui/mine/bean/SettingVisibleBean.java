package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of users/invisibility (112): status only.
 */
public class SettingVisibleBean extends ResultBean {
}
