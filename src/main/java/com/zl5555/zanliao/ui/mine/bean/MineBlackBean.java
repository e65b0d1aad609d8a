/*
 * Carries one page of blocked users. The reply's body wraps a list, and each entry gives a user's
 * id, nickname and avatar.
 */
package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of user/black/list (32): the users I blocked.
 */
public class MineBlackBean extends ResultBean {

    /**
     * Stays null if the reply carries no body, and getBody then returns null.
     */
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String userId;
            private String nickName;
            private String headPic;

            public String getUserId() { return userId; }

            public String getNickName() { return nickName; }

            public String getHeadPic() { return headPic; }
        }
    }
}
