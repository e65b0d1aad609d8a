/*
 * Carries two reply shapes: the member list split into admins and ordinary users, or the people of
 * one notice with its read and unread totals. The fields of the shape that was not set stay null.
 * All three lists hold the same member type, so the same code can read any of them.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the member list (admin, user) and of a notice's read state (people, readCount, unreadCount).
 */
public class CommunityUserData {

    private List<CommunityUserBean> admin;
    private List<CommunityUserBean> user;
    /**
     * Null unless the read-state fields were set; the getter returns the stored list itself, so
     * edits made through it are shared.
     */
    private List<CommunityUserBean> people;
    private String readCount;
    /**
     * Text, not a number: joining "3" and "5" as strings gives "35", so parse each with
     * Integer.parseInt before adding.
     */
    private String unreadCount;

    public List<CommunityUserBean> getAdmin() {
        return admin;
    }

    public void setAdmin(List<CommunityUserBean> admin) {
        this.admin = admin;
    }

    public List<CommunityUserBean> getUser() {
        return user;
    }

    public void setUser(List<CommunityUserBean> user) {
        this.user = user;
    }

    public List<CommunityUserBean> getPeople() {
        return people;
    }

    public void setPeople(List<CommunityUserBean> people) {
        this.people = people;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * One member; cardName is the identity label shown beside the name.
     */
    public static class CommunityUserBean {

        private String id;
        private String nickName;
        private String headPic;
        /**
         * Null until set, like every field here, so check it before showing it.
         */
        private String cardName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

    }
}
