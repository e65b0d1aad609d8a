/*
 * Wraps the group categories: body holds grouptype, each entry with an id, a name and an icon URL.
 */
package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

import java.util.List;

/**
 * Reply of group/groupstype (23): the group categories; location is the category icon's URL.
 */
public class GetGroupTypeBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<GrouptypeBean> grouptype;

        public List<GrouptypeBean> getGrouptype() { return grouptype; }

        public static class GrouptypeBean {
            /**
             * The id is kept as a String, the same form categoryId takes in the group detail
             * reply.
             */
            private String id;
            private String name;
            private String location;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getLocation() { return location; }
        }
    }
}
