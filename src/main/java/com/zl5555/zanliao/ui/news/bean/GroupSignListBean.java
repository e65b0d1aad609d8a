/*
 * Wraps the tags a group may choose from: body holds tags, each an id and a name.
 */
package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

import java.util.List;

/**
 * Reply of group/getGroupTagsList (80): the tags a group can carry.
 */
public class GroupSignListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<TagsBean> tags;

        public List<TagsBean> getTags() { return tags; }

        public static class TagsBean {
            /**
             * Each tag here has an id besides its name, while a group's own tags come back as
             * names only.
             */
            private String id;
            private String name;

            public String getId() { return id; }

            public String getName() { return name; }
        }
    }
}
