package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/inviteUsers (81): status only.
 */
public class GroupFriendsBean extends ResultBean {
}
