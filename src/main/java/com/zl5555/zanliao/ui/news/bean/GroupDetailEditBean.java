/*
 * Reads one group for editing. Body holds a single groups object, not a list, with id, name,
 * cover, description, category and tags.
 */
package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

import java.util.List;

/**
 * Reply of group/getGroup (8) as the group editor reads it: tags are the tag names.
 */
public class GroupDetailEditBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private GroupsBean groups;

        public GroupsBean getGroups() { return groups; }

        public static class GroupsBean {
            private String id;
            private String name;
            private String cover;
            private String description;
            /**
             * categoryId and categoryNames are separate Strings, so the id and the display text
             * are read on their own.
             */
            private String categoryId;
            private String categoryNames;
            /**
             * Plain name Strings, unlike the id and name pairs in the group tag list reply.
             */
            private List<String> tags;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getCover() { return cover; }

            public String getDescription() { return description; }

            public String getCategoryId() { return categoryId; }

            public String getCategoryNames() { return categoryNames; }

            public List<String> getTags() { return tags; }
        }
    }
}
