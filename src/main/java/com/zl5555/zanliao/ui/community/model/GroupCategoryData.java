/*
 * Holds the list of group categories, each an id and a display name, both as text.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the group categories: grouptype.
 */
public class GroupCategoryData {

    /**
     * Null until setGrouptype runs; the getter returns the same list object, so edits made through
     * it stay in this bean.
     */
    private List<GroupCategoryBean> grouptype;

    public List<GroupCategoryBean> getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(List<GroupCategoryBean> grouptype) {
        this.grouptype = grouptype;
    }

    /**
     * One group category.
     */
    public static class GroupCategoryBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
