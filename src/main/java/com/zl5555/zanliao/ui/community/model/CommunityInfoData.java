/*
 * Pairs a community name with a people count, both kept as strings, so any parsing or formatting
 * of the count is left to the caller; it can be built empty and filled through setters, or built
 * complete through the two-argument constructor.
 */
package com.zl5555.zanliao.ui.community.model;

public class CommunityInfoData {

    private String communityName;
    private String peopleCount;

    public CommunityInfoData() {
    }

    public CommunityInfoData(String communityName, String peopleCount) {
        this.communityName = communityName;
        this.peopleCount = peopleCount;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }
}
