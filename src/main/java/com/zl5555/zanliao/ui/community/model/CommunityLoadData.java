/*
 * Holds a set of community values read together: the isAdmin, isRead and isName flags and
 * communityCount, all plain strings, a memberCard string and a notice object. No field is parsed
 * or checked here, so code reading a flag or the count must interpret the string itself and handle
 * null.
 */
package com.zl5555.zanliao.ui.community.model;

public class CommunityLoadData {

    private String isAdmin;
    private String communityCount;
    /**
     * Typed as CommunityNoticeData.NoticeBean, so it shares its shape with that notice type
     * instead of declaring its own.
     */
    private CommunityNoticeData.NoticeBean communityNotify;
    private String isRead;
    private String isName;
    private String memberCard;

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getCommunityCount() {
        return communityCount;
    }

    public void setCommunityCount(String communityCount) {
        this.communityCount = communityCount;
    }

    public CommunityNoticeData.NoticeBean getCommunityNotify() {
        return communityNotify;
    }

    public void setCommunityNotify(CommunityNoticeData.NoticeBean communityNotify) {
        this.communityNotify = communityNotify;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsName() {
        return isName;
    }

    public void setIsName(String isName) {
        this.isName = isName;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }
}
