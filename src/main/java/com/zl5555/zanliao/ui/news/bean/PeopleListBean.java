package com.zl5555.zanliao.ui.news.bean;

/**
 * One member avatar on the group settings screen, built locally from the member list.
 */
public class PeopleListBean {

    /**
     * The screen that builds the list sets both fields. A bean nobody filled reads null.
     */
    private String headPic;
    private String nickName;

    public String getHeadPic() { return headPic; }

    public void setHeadPic(String headPic) { this.headPic = headPic; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }
}
