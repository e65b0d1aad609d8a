package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/addGroupAnnouncement (57): status only.
 */
public class GroupNoticeSuccessBean extends ResultBean {
}
