package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of follow/fans (66): users who follow me; followId is the fan's user id.
 */
public class MineFansListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * Here followId, not userId, carries the fan's id, unlike MineFollowListBean. The name
             * key is nickname, all lower case.
             */
            private String followId;
            private String nickname;
            private String headPic;

            public String getFollowId() { return followId; }

            public String getNickname() { return nickname; }

            public String getHeadPic() { return headPic; }
        }
    }
}
