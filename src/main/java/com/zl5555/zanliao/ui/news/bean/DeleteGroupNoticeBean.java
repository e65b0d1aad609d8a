package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/delAnnouncement (71): status only.
 */
public class DeleteGroupNoticeBean extends ResultBean {
}
