/*
 * Holds one decoded group-details reply: an error code and message at the top level, and a body
 * that wraps a single group record. The nested classes declare only private fields and getters. No
 * setter or constructor assigns them here, so a reader sees whatever was put into the fields from
 * outside these methods.
 */
package com.zl5555.zanliao.ui.homepage.bean;

import java.util.List;

/**
 * Reply of action 8: one group's details.
 */
public class GroupDetailBean {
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
        private GroupsBean groups;

        public GroupsBean getGroups() {
            return groups;
        }

        /**
         * status: -1 not applied, 0 applied, 1 member, 2 refused; createDate in epoch ms; userHeadPic starts with the owner's;
         * type 1 join needs approval, 2 free; invisibility and isAllow (mute) "1" on, "2" off.
         */
        public static class GroupsBean {
            private String id;
            private String igroupId;
            private String name;
            private String cover;
            private String description;
            /**
             * Stored as a primitive long, so a reply without this field reads as 0 rather than
             * null.
             */
            private long createDate;
            private String status;
            /**
             * Both list getters return the field itself rather than a copy, so a caller that
             * changes the list changes the bean. When the field was never filled, they return
             * null.
             */
            private List<String> tags;
            private List<String> userHeadPic;
            private String type;
            private String invisibility;
            private String isAllow;

            public String getId() {
                return id;
            }

            public String getIgroupId() {
                return igroupId;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getStatus() {
                return status;
            }

            public List<String> getTags() {
                return tags;
            }

            public List<String> getUserHeadPic() {
                return userHeadPic;
            }

            public String getType() {
                return type;
            }

            public String getInvisibility() {
                return invisibility;
            }

            public String getIsAllow() {
                return isAllow;
            }
        }
    }
}
