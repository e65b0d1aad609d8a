/*
 * Holds the reply for the user's own page: an error code and message, and under body.user the id,
 * nickname, avatar and four counts. The fields have only getters and no setters, so they stay null
 * unless a JSON parser fills them from keys of the same names. Renaming a field therefore breaks
 * its mapping.
 */
package com.zl5555.zanliao.ui.fragment.bean;

/**
 * The signed-in user's profile and counts (api/users/my).
 */
public class GetMineDataFragmentBean {
    private String errorCode;
    private String msg;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String uid;
            private String nickName;
            private String headPic;
            /**
             * The counts arrive as strings, so showing them is direct but arithmetic needs parsing
             * first.
             */
            private String friendCount;
            private String groupCount;
            private String followCount;
            private String fanCount;

            public String getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getFriendCount() {
                return friendCount;
            }

            public String getGroupCount() {
                return groupCount;
            }

            public String getFollowCount() {
                return followCount;
            }

            public String getFanCount() {
                return fanCount;
            }
        }
    }
}
