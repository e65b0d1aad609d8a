/*
 * Holds one page of followed users as a body-wrapped list of id, nickname and avatar.
 */
package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of follow/list (40): users I follow.
 */
public class MineFollowListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String userId;
            /**
             * Spelled nickname in lowercase here, unlike nickName in the block list, and the
             * getter keeps that spelling.
             */
            private String nickname;
            private String headPic;

            public String getUserId() { return userId; }

            public String getNickname() { return nickname; }

            public String getHeadPic() { return headPic; }
        }
    }
}
