package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of a people list. The friend list (41/55) fills friendId and nickName, the follow list
 * (40) userId and nickname, the fan list (66) followId and nickname; readers fall back in turn.
 * friendcount is the total the list's tab shows.
 */
public class MineFriendListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * A string total from the server, not the size of this page's list, since one page holds
         * only part of it.
         */
        private String friendcount;
        private List<ListBean> list;

        public String getFriendcount() { return friendcount; }

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * Each list type fills only one of the three ids and one of the two names. Readers
             * take the first non-null of each.
             */
            private String friendId;
            private String userId;
            private String followId;
            private String nickName;
            private String nickname;
            private String headPic;

            public String getFriendId() { return friendId; }

            public String getUserId() { return userId; }

            public String getFollowId() { return followId; }

            public String getNickName() { return nickName; }

            public String getNickname() { return nickname; }

            public String getHeadPic() { return headPic; }
        }
    }
}
