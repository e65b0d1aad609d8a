package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of qrcode/updateSetting (89): status only.
 */
public class PeopleSettingBean extends ResultBean {
}
