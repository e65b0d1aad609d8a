package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/consentGroups (68): status only.
 */
public class GroupNoticeBean extends ResultBean {
}
