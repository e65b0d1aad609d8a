/*
 * Holds a reply carrying a list of groups beside the error code and message. Each group has an id,
 * a chat-service id, a name, a cover, a count and a description.
 */
package com.zl5555.zanliao.ui.fragment.bean;

import java.util.List;

/**
 * A page of groups (group list, search by name, search by type).
 */
public class HomePageGroupBean {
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
        private List<GroupsBean> groups;

        /**
         * Null, not an empty list, when the reply has no groups key.
         */
        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            private String id;
            /** The group's id in the chat service. */
            private String igroupId;
            private String name;
            private String cover;
            /**
             * count is an int, so a missing key leaves 0, while each String field left unfilled
             * stays null.
             */
            private int count;
            private String description;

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

            public int getCount() {
                return count;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
