/*
 * Maps a log-in reply: status fields and a body with the session token, the userId and a user
 * profile. Its user lacks UserLoginData's sex and its body lacks the community, and being a
 * separate class with getters only, it cannot be cast to that type; its values have to be read one
 * by one.
 */
package com.zl5555.zanliao.ui.login.bean;

/**
 * Reply to a log-in (phone code, Weibo, WeChat); its body has the shape of UserLoginData.
 */
public class LoginSuccessBean {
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
        private String token;
        /**
         * userId sits beside the token in the body, apart from the user's own uid.
         */
        private String userId;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /** The id shown to users. */
            private String uid;
            private String userName;
            private String nickName;
            private String headPic;
            private String birthday;
            private String sign;

            public String getUid() {
                return uid;
            }

            public String getUserName() {
                return userName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
