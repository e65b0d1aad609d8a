/*
 * Holds the logged-in session: token, userId, the user's profile and the joined community. Unlike
 * the reply beans, every field has a public setter, so code can build the object or update it
 * after log-in, such as a new nickName or a community once one is joined. The nested types have
 * only implicit no-argument constructors and are filled through setters or by a JSON mapper.
 */
package com.zl5555.zanliao.ui.login.bean;

/**
 * Log-in reply body kept for the session: token, userId, the user and the community joined (null before joining one).
 */
public class UserLoginData {

    private String token;
    private String userId;
    private UserBean user;
    /**
     * Null until the user joins a community, so read it with a null check before using id or
     * uniqueId.
     */
    private CommunityBean community;

    public String getToken() {
        return token;
    }

    /**
     * Setters store the value as given, with no check on null or format.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    /**
     * The user's profile.
     */
    public static class UserBean {

        /**
         * uid is a separate value from the outer userId.
         */
        private String uid;
        private String userName;
        private String nickName;
        private String headPic;
        private String birthday;
        private String sign;
        /**
         * sex has no counterpart in LoginSuccessBean's user, so it stays null unless set here or
         * supplied in the data this object is filled from.
         */
        private String sex;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * The joined community; uniqueId is its chat group id, desImages its picture.
     */
    public static class CommunityBean {

        private String id;
        private String communityName;
        private String uniqueId;
        private String desImages;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getDesImages() {
            return desImages;
        }

        public void setDesImages(String desImages) {
            this.desImages = desImages;
        }

    }
}
