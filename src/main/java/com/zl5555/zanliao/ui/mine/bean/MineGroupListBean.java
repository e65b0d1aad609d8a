package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of group/getGroupList (7): iGroups are the groups I created, groups those I joined.
 * igroupId is the chat group id, id the server's record id.
 */
public class MineGroupListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<IGroupsBean> iGroups;
        private List<GroupsBean> groups;

        public List<IGroupsBean> getIGroups() { return iGroups; }

        public List<GroupsBean> getGroups() { return groups; }

        public static class IGroupsBean {
            private String id;
            private String igroupId;
            private String name;
            private String cover;

            public String getId() { return id; }

            public String getIgroupId() { return igroupId; }

            public String getName() { return name; }

            public String getCover() { return cover; }
        }

        /**
         * Adds nothing to IGroupsBean, so code written for IGroupsBean handles items from either
         * list.
         */
        public static class GroupsBean extends IGroupsBean {
        }
    }
}
