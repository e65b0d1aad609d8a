package com.zl5555.zanliao.ui.fragment.bean;

import java.util.List;

/**
 * Group notices (api/group/groupOfNotice): requests to join the user's groups.
 */
public class HomeNewsBean {
    private String errorCode;
    private String msg;
    /**
     * Null when the reply has no body.
     */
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
        /**
         * Null when the body has no groups; it may also be empty.
         */
        private List<GroupsBean> groups;

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            /** Id of the join request, sent back to accept or refuse it. */
            private String applyId;
            /** The notice text. */
            private String value;
            /** "0" pending, "1" agreed, "2" refused. */
            private String status;

            public String getApplyId() {
                return applyId;
            }

            public String getValue() {
                return value;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
